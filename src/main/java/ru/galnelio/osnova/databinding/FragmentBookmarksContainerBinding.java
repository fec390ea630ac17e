package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;

/**
 * Holds only the root and toolbar; both are stored as passed, without null checks.
 */
public final class FragmentBookmarksContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentBookmarksContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }
}
