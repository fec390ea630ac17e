/*
 * Wraps an inflated FrameLayout with no bound children; bind rejects a null root with a
 * NullPointerException whose message is rootView, and the cast rejects a root of any other class.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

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

  @NonNull
  public static ListitemEndBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListitemEndBinding((FrameLayout) rootView);
  }
}
