package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

public final class ListitemInfoTextLongBinding implements ViewBinding {
  public final SimpleTextView bodyText;

  public final SimpleTextView leadText;

  /**
   * Argument order is lead then body, the reverse of field order. Both share a type, so a swap
   * still compiles.
   */
  public ListitemInfoTextLongBinding(SimpleTextView leadText,
      SimpleTextView bodyText) {
    this.leadText = leadText;
    this.bodyText = bodyText;
  }
}
