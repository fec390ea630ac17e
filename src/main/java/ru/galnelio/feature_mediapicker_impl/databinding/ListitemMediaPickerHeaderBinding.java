package ru.galnelio.feature_mediapicker_impl.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the header item's two cards and title; all three are set once in the constructor.
 */
public final class ListitemMediaPickerHeaderBinding implements ViewBinding {
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialTextView titleText;

    public ListitemMediaPickerHeaderBinding(MaterialCardView firstCard, MaterialCardView secondCard, MaterialTextView titleText) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }

    /**
     * firstCard is the root, not secondCard.
     */
    public MaterialCardView getRoot() {
        return this.firstCard;
    }
}
