package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

public final class WidgetCommentContentTextBinding implements ViewBinding {
  public final SimpleTextView text;

  /**
   * Text is a SimpleTextView passed after the ConstraintLayout root.
   */
  public WidgetCommentContentTextBinding(ConstraintLayout rootView,
      SimpleTextView text) {
    this.text = text;
  }
}
