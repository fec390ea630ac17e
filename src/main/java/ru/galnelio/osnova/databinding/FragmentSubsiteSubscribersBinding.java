package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

/**
 * Does no lookup, so callers pass the views in. The list must be an OsnovaRecyclerView and the
 * refresh container a SwipeRefreshLayout2, so plain RecyclerView or SwipeRefreshLayout instances
 * will not compile here.
 */
public final class FragmentSubsiteSubscribersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout2 swipeRefreshLayout;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentSubsiteSubscribersBinding(@NonNull ConstraintLayout rootView,
      @NonNull OsnovaRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout2 swipeRefreshLayout, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
