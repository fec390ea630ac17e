package ru.galnelio.feature_mediapicker_impl.databinding;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_mediapicker_impl.view.SquareFrameLayout;
import ru.galnelio.feature_mediapicker_impl.view.SquareMaterialCardView;

/**
 * Holds the camera item's views; both fields are final and set once.
 */
public final class ListitemMediaPickerCameraBinding implements ViewBinding {
    public ListitemMediaPickerCameraBinding(SquareFrameLayout frameLayout, SquareMaterialCardView cardView) {
        this.frameLayout = frameLayout;
        this.cardView = cardView;
    }

    public final SquareFrameLayout frameLayout;
    public final SquareMaterialCardView cardView;

    /**
     * The root is frameLayout.
     */
    public SquareFrameLayout getRoot() {
        return this.frameLayout;
    }
}
