package ru.galnelio.core_common.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the text view itself, so text and getRoot() return the same view.
 */
public final class WidgetToolbarTextBinding implements ViewBinding {
    public final AppCompatTextView text;

    public WidgetToolbarTextBinding(AppCompatTextView text) {
        this.text = text;
    }

    @Override
    public AppCompatTextView getRoot() {
        return this.text;
    }
}
