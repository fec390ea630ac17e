package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListitemSortingBinding implements ViewBinding {
  public final TextView label;

  public final LinearLayout rootView;

  /**
   * Root comes first, then label, although the fields list label first.
   */
  public ListitemSortingBinding(LinearLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }
}
