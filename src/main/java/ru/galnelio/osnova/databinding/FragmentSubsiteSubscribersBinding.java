/*
 * Wraps an inflated ConstraintLayout that contains an OsnovaRecyclerView, a SwipeRefreshLayout2
 * and a SimpleToolbar, and exposes each through a final field. Callers inflate the layout
 * themselves and pass its root to bind. bind finds the three children in order and throws on the
 * first one missing, and getRoot then returns that same root view.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

public final class FragmentSubsiteSubscribersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the plain R.id.recyclerView ID but typed as OsnovaRecyclerView, so the view under
   * that ID must be of that class.
   */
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

  @NonNull
  public static FragmentSubsiteSubscribersBinding bind(@NonNull View rootView) {
    int id;
    // Apart from exceptions, the block ends in one of two ways: the return when all three lookups
    // succeed, or a break that leaves id set to the lookup that failed.
    missingId: {
      id = R.id.recyclerView;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout2 swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root and all three children have been found by this point, so the constructor receives
      // no nulls.
      return new FragmentSubsiteSubscribersBinding((ConstraintLayout) rootView, recyclerView, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
