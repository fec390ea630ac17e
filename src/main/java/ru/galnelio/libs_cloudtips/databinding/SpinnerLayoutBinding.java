/*
 * Wraps a FrameLayout root with no child views. The caller passes the root in, and getRoot returns
 * it unchanged.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerLayoutBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public SpinnerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
