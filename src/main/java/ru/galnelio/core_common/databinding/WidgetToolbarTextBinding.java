/*
 * Binds a layout whose root view is itself the AppCompatTextView, so text and getRoot return the
 * same view. inflate inflates detached, adds the view to parent only when attachToParent is true,
 * and passes the layout root to bind.
 */
package ru.galnelio.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.R;

public final class WidgetToolbarTextBinding implements ViewBinding {
    public final AppCompatTextView text;

    public WidgetToolbarTextBinding(AppCompatTextView text) {
        this.text = text;
    }

    public static WidgetToolbarTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the one-argument overload passes null
     * with false.
     */
    public static WidgetToolbarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_toolbar_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetToolbarTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not an AppCompatTextView.
        return new WidgetToolbarTextBinding((AppCompatTextView) rootView);
    }

    @Override
    public AppCompatTextView getRoot() {
        return this.text;
    }
}
