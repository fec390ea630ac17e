package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the FrameLayout root, and getRoot() returns that same instance.
 */
public final class ListitemEndBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ListitemEndBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
