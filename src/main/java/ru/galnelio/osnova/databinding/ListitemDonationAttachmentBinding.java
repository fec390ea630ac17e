/*
 * Binds listitem_donation_attachment, a ConstraintLayout with a TextView and a MaterialCardView.
 * inflate builds it detached, adds it to parent when asked and delegates to bind. bind finds text
 * first and card second, and throws NullPointerException with the resource name of the first one
 * missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.osnova.R;

public final class ListitemDonationAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView text;

  /**
   * The text view comes first and the root second here, unlike the field order; callers of this
   * public constructor must keep that order.
   */
  public ListitemDonationAttachmentBinding(@NonNull TextView text,
      @NonNull ConstraintLayout rootView, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDonationAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_donation_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDonationAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text is looked up before card, so a layout missing both reports R.id.text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: text, root, card.
      return new ListitemDonationAttachmentBinding(text, (ConstraintLayout) rootView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
