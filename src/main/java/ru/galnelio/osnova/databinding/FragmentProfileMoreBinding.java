package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

/**
 * accountBinding is a nested binding rather than a view, so the account views are reached through
 * it.
 */
public final class FragmentProfileMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WidgetProfileAccountBinding accountBinding;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  public FragmentProfileMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetProfileAccountBinding accountBinding,
      @NonNull OsnovaRecyclerView recyclerView) {
    this.rootView = rootView;
    this.accountBinding = accountBinding;
    this.recyclerView = recyclerView;
  }
}
