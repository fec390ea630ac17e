/*
 * Binds the picker header layout, whose root is itself the first card. bind finds the second card
 * and the title text under that root. On the first one that is missing, it throws
 * NullPointerException naming that view's resource. DialogFragmentMediaPickerBinding calls bind on
 * the header view it found.
 */
package ru.galnelio.feature_mediapicker_impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_mediapicker_impl.R;

public final class ListitemMediaPickerHeaderBinding implements ViewBinding {
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialTextView titleText;

    public ListitemMediaPickerHeaderBinding(MaterialCardView firstCard, MaterialCardView secondCard, MaterialTextView titleText) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }

    public MaterialCardView getRoot() {
        return this.firstCard;
    }

    public static ListitemMediaPickerHeaderBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id holding the view being sought. For example, if the
        // second card is found but the title is not, id is R.id.titleText when the message is
        // built.
        missingId: {
            id = R.id.secondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // firstCard is the root view itself, cast to MaterialCardView, so getRoot returns that
            // root; a root of another type throws ClassCastException.
            return new ListitemMediaPickerHeaderBinding((MaterialCardView) rootView, secondCard, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
