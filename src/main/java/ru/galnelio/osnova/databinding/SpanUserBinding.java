/*
 * Binds the span_user layout: a FrameLayout root holding one required MaterialTextView with id
 * user_name. The root is exposed through getRoot and again as container, both the same object.
 * inflate produces the views and bind validates them.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class SpanUserBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialTextView nameText;

    /**
     * Same object as rootView; no separate lookup backs it.
     */
    public final FrameLayout container;

    private SpanUserBinding(FrameLayout rootView, MaterialTextView nameText, FrameLayout container) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SpanUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpanUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.span_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpanUserBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.user_name;
            // Returns null when no view under rootView has the user_name id, which sends control
            // to the exception path below.
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Casting twice to FrameLayout throws ClassCastException for any other root type, but
            // only after the name text has been found.
            return new SpanUserBinding((FrameLayout) rootView, nameText, (FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
