package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the ConstraintLayout root, and no child view is exposed through this class.
 */
public final class ListitemCommentsAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ListitemCommentsAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
