/*
 * Binds the widget_block_delimiter layout, whose root is a single MaterialTextView with no
 * children to look up. inflate creates it, and bind only checks it for null and casts it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetBlockDelimiterBinding implements ViewBinding {
    private final MaterialTextView rootView;

    private WidgetBlockDelimiterBinding(MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public MaterialTextView getRoot() {
        return rootView;
    }

    public static WidgetBlockDelimiterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetBlockDelimiterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_block_delimiter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetBlockDelimiterBinding bind(View rootView) {
        // A null root throws here with the message rootView. A non-null root of another type
        // throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WidgetBlockDelimiterBinding((MaterialTextView) rootView);
    }
}
