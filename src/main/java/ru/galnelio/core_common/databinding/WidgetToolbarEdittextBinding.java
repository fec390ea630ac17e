/*
 * Binds a layout whose root view is itself the EditText, so the one field also serves as the root.
 * inflate inflates detached and adds the view itself when asked, so bind always receives the
 * layout root rather than the parent.
 */
package ru.galnelio.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.R;

public final class WidgetToolbarEdittextBinding implements ViewBinding {
    public final EditText editText;

    public WidgetToolbarEdittextBinding(EditText editText) {
        this.editText = editText;
    }

    public static WidgetToolbarEdittextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the one-argument overload passes null
     * with false, so addView is not reached.
     */
    public static WidgetToolbarEdittextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_toolbar_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetToolbarEdittextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout root is not an EditText.
        return new WidgetToolbarEdittextBinding((EditText) rootView);
    }

    @Override
    public EditText getRoot() {
        return this.editText;
    }
}
