package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

/**
 * Both lists have the same type; they are kept in constructor argument order, so swapping
 * arguments swaps them.
 */
public final class FragmentDiscoveryFeedBinding implements ViewBinding {
  @NonNull
  public final OsnovaRecyclerView firstRecyclerView;

  @NonNull
  public final OsnovaRecyclerView secondRecyclerView;

  public FragmentDiscoveryFeedBinding(@NonNull OsnovaRecyclerView firstRecyclerView,
      @NonNull OsnovaRecyclerView secondRecyclerView) {
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }
}
