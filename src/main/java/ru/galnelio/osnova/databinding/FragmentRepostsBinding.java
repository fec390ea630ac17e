package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

/**
 * The list is an OsnovaRecyclerView, unlike the plain RecyclerView in the preference bindings;
 * fields are stored as passed.
 */
public final class FragmentRepostsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentRepostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OsnovaRecyclerView recyclerView, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
