package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

/**
 * Exposes a single SimpleTextView as text.
 */
public final class WidgetBlockTextBinding implements ViewBinding {
  public final SimpleTextView text;

  public WidgetBlockTextBinding(SimpleTextView text) {
    this.text = text;
  }
}
