package ru.galnelio.osnova.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListitemSearchHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView text;

  /**
   * Root, icon, text in that order. Their distinct types let the compiler catch a misordered call.
   */
  public ListitemSearchHistoryBinding(ConstraintLayout rootView, ImageView icon,
      TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }
}
