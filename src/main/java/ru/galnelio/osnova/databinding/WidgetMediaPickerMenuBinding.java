/*
 * Binds the widget_media_picker_menu layout: a FrameLayout root holding one required RecyclerView,
 * exposed as listView. inflate creates the views, and bind checks for the list before wrapping the
 * root.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetMediaPickerMenuBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView listView;

    private WidgetMediaPickerMenuBinding(FrameLayout rootView, RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WidgetMediaPickerMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetMediaPickerMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_media_picker_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetMediaPickerMenuBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The list is looked up by the platform id android.R.id.list rather than an app id, so
            // the layout must declare that id for bind to succeed.
            id = android.R.id.list;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new WidgetMediaPickerMenuBinding((FrameLayout) rootView, listView);
        }
        // Because the id comes from the framework, the name in the message carries the android
        // package, as in android:id/list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
