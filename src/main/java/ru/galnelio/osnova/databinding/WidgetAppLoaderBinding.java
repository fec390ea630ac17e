/*
 * Binds the widget_app_loader layout: a FrameLayout root, exposed both as the root and as
 * container, that wraps one required CircularProgressIndicator with id progress_indicator. inflate
 * creates the views and forwards the root to bind, which casts and checks before building the
 * binding.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.galnelio.osnova.R;

public final class WidgetAppLoaderBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final CircularProgressIndicator progressIndicator;

    private WidgetAppLoaderBinding(FrameLayout rootView, FrameLayout container,
                                   CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.container = container;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WidgetAppLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetAppLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand after inflation, so with attachToParent true the parent must
        // be non-null.
        View root = inflater.inflate(R.layout.widget_app_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetAppLoaderBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Unlike the lookup, this cast runs before any id is checked. A root that is not a
            // FrameLayout therefore throws ClassCastException rather than the missing-view
            // exception.
            FrameLayout container = (FrameLayout) rootView;
            // Only this child is looked up; id is set before the lookup so the message below names
            // it if it is absent.
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new WidgetAppLoaderBinding((FrameLayout) rootView, container, progressIndicator
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
