package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ListitemEntityTextCloseIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView closeButton;

  @NonNull
  public final TextView text;

  /**
   * The text view is the first parameter, ahead of the root and the close button, which differs
   * from the field order.
   */
  public ListitemEntityTextCloseIconBinding(@NonNull TextView text,
      @NonNull ConstraintLayout rootView, @NonNull MaterialCardView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
