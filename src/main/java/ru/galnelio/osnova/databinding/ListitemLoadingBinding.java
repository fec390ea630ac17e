package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * No child views are bound; only the FrameLayout root is held.
 */
public final class ListitemLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ListitemLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }
}
