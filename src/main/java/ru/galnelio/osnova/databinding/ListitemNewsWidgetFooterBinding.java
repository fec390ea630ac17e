package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListitemNewsWidgetFooterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout layout;

  /**
   * Root is the FrameLayout. Layout is a distinct ConstraintLayout held alongside it.
   */
  public ListitemNewsWidgetFooterBinding(FrameLayout rootView,
      ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }
}
