package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListitemTimeoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  /**
   * Root then icon. Their distinct types make a swapped call fail to compile.
   */
  public ListitemTimeoutBinding(ConstraintLayout rootView,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }
}
