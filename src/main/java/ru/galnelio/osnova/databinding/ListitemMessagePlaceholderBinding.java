package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListitemMessagePlaceholderBinding implements ViewBinding {
  public final TextView subtitle;

  public final TextView title;

  /**
   * Title precedes subtitle. Both are TextView, so a swap still compiles.
   */
  public ListitemMessagePlaceholderBinding(TextView title, TextView subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }
}
