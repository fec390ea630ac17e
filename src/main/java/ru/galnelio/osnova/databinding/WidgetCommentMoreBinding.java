package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class WidgetCommentMoreBinding implements ViewBinding {
  public final MaterialTextView text;

  /**
   * Text is the third argument, after the root and the card view.
   */
  public WidgetCommentMoreBinding(ConstraintLayout rootView, MaterialCardView card,
      MaterialTextView text) {
    this.text = text;
  }
}
