package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListitemDonationAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView text;

  /**
   * The constructor takes the text view first, then the root and the card, which differs from the
   * field order.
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
}
