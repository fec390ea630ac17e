/*
 * Binds the camera tile layout, a square frame root holding a square card. inflate always inflates
 * without attaching and then attaches by hand when asked. bind then looks up the card by id and
 * throws with its resource name if the card is absent.
 */
package ru.galnelio.feature_mediapicker_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_mediapicker_impl.R;

import ru.galnelio.feature_mediapicker_impl.view.SquareFrameLayout;
import ru.galnelio.feature_mediapicker_impl.view.SquareMaterialCardView;

public final class ListitemMediaPickerCameraBinding implements ViewBinding {
    public ListitemMediaPickerCameraBinding(SquareFrameLayout frameLayout, SquareMaterialCardView cardView) {
        this.frameLayout = frameLayout;
        this.cardView = cardView;
    }

    public final SquareFrameLayout frameLayout;
    public final SquareMaterialCardView cardView;

    public SquareFrameLayout getRoot() {
        return this.frameLayout;
    }

    public static ListitemMediaPickerCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root itself rather than the parent, which
        // bind needs so it can cast that root to SquareFrameLayout; the parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.listitem_media_picker_camera, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the returned binding wrapping the new root rather
            // than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemMediaPickerCameraBinding bind(View rootView) {
        int id = R.id.cardView;
        SquareMaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a SquareFrameLayout.
        return new ListitemMediaPickerCameraBinding((SquareFrameLayout) rootView, cardView);
    }
}
