package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class WidgetCommentContentDonateBinding implements ViewBinding {
  public final MaterialTextView text;

  /**
   * Text is the third argument, after root and card, and is the only view exposed as a field.
   */
  public WidgetCommentContentDonateBinding(ConstraintLayout rootView,
      MaterialCardView card, MaterialTextView text) {
    this.text = text;
  }
}
