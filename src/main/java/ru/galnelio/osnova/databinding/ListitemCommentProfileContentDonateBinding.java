package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Wraps a ConstraintLayout root and the donation text view passed to the constructor. Both fields
 * are final and never reassigned.
 */
public final class ListitemCommentProfileContentDonateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView donateText;

  public ListitemCommentProfileContentDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView donateText) {
    this.rootView = rootView;
    this.donateText = donateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
