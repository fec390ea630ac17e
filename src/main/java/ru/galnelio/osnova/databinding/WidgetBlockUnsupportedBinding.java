package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one plain TextView as text; no other views are bound.
 */
public final class WidgetBlockUnsupportedBinding implements ViewBinding {
  public final TextView text;

  public WidgetBlockUnsupportedBinding(TextView text) {
    this.text = text;
  }
}
