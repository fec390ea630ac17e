package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

/**
 * Holds the root and a SimpleTextView for the content text. No lookup happens here, so the caller
 * provides both views.
 */
public final class ListitemCommentProfileContentTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleTextView contentText;

  public ListitemCommentProfileContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleTextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
