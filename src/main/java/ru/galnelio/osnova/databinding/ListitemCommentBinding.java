package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.branch.BranchLineContainerView;

/**
 * The caller supplies all three views. contentContainer is a LinearLayout, while
 * branchLineContainer must be a BranchLineContainerView.
 */
public final class ListitemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BranchLineContainerView branchLineContainer;

  @NonNull
  public final LinearLayout contentContainer;

  public ListitemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BranchLineContainerView branchLineContainer,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.branchLineContainer = branchLineContainer;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
