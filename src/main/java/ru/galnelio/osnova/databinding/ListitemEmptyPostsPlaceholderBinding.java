/*
 * Wraps an already inflated LinearLayout with no bound children; bind rejects a null root with
 * NullPointerException and a root that is not a LinearLayout with ClassCastException.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemEmptyPostsPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemEmptyPostsPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEmptyPostsPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListitemEmptyPostsPlaceholderBinding((LinearLayout) rootView);
  }
}
