package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a single plain TextView, not a SimpleTextView.
 */
public final class WidgetBlockNestedEmbedBinding implements ViewBinding {
  public final TextView text;

  public WidgetBlockNestedEmbedBinding(TextView text) {
    this.text = text;
  }
}
