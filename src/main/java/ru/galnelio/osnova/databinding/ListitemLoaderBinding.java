package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * No child views are bound; the FrameLayout root is the only field.
 */
public final class ListitemLoaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ListitemLoaderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }
}
