package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View with no children exposed, and the binding holds only that view.
 */
public final class ListitemEmptyPostFeedFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListitemEmptyPostFeedFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
