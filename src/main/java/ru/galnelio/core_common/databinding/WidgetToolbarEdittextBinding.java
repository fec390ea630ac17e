package ru.galnelio.core_common.databinding;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the EditText itself, so editText and getRoot() return the same view.
 */
public final class WidgetToolbarEdittextBinding implements ViewBinding {
    public final EditText editText;

    public WidgetToolbarEdittextBinding(EditText editText) {
        this.editText = editText;
    }

    @Override
    public EditText getRoot() {
        return this.editText;
    }
}
