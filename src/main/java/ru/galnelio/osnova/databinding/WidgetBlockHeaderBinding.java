package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

/**
 * Exposes a single SimpleTextView field named text.
 */
public final class WidgetBlockHeaderBinding implements ViewBinding {
  public final SimpleTextView text;

  public WidgetBlockHeaderBinding(SimpleTextView text) {
    this.text = text;
  }
}
