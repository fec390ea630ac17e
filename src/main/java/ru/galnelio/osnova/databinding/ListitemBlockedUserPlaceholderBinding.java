package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the LinearLayout root, and this class exposes no child views.
 */
public final class ListitemBlockedUserPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemBlockedUserPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
