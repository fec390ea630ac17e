/*
 * Holds the two text views of a picker menu item, which only its constructor sets. getRoot returns
 * primaryText, so the primary text acts as the binding's root.
 */
package ru.galnelio.feature_mediapicker_impl.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListitemMediaPickerMenuBinding implements ViewBinding {
    public ListitemMediaPickerMenuBinding(MaterialTextView primaryText, MaterialTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public MaterialTextView getRoot() {
        return this.primaryText;
    }
}
