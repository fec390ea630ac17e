/*
 * Binds a list screen whose root is itself a refresh layout. The root holds a frame under the
 * platform content id, a state view, a list under the platform list id and a toolbar divider.
 * inflate and bind run the same four lookups and fill both rootView and refreshLayout with the one
 * root object. The content frame must exist but is not kept. inflate casts the root after three
 * lookups, while bind casts it before any lookup.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.LCEView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.ToolbarDividerView;

public final class FragmentLceInnerBinding implements ViewBinding {
  /**
   * Same object as refreshLayout: the two fields both refer to the root.
   */
  @NonNull
  public final SwipeRefreshLayout2 rootView;

  @NonNull
  public final LCEView lceView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout2 refreshLayout;

  @NonNull
  public final ToolbarDividerView toolbarDivider;

  public FragmentLceInnerBinding(@NonNull SwipeRefreshLayout2 rootView,
      @NonNull LCEView lceView, @NonNull OsnovaRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout2 refreshLayout, @NonNull ToolbarDividerView toolbarDivider) {
    this.rootView = rootView;
    this.lceView = lceView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarDivider = toolbarDivider;
  }

  @NonNull
  public static FragmentLceInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller places the returned root itself.
    View rootView = inflater.inflate(R.layout.fragment_lce_inner, null, false);
    // Leaving the block early keeps the id of the missing child in id.
    int id;
    missingId: {
      // Required on both paths but dropped after the check; no field holds it.
      id = android.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lceView;
      LCEView lceView = ViewBindings.findChildViewById(rootView, id);
      if (lceView == null) {
        break missingId;
      }

      // The recycler is found under the platform list id, not an app id, so the layout must use
      // that id for it.
      id = android.R.id.list;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      SwipeRefreshLayout2 refreshLayout = (SwipeRefreshLayout2) rootView;

      id = R.id.toolbar_divider;
      ToolbarDividerView toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // refreshLayout is passed twice, as the root and as the refresh field, because they are one
      // view.
      return new FragmentLceInnerBinding(refreshLayout, lceView, recyclerView, refreshLayout,
          toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SwipeRefreshLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLceInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException here even when
      // every child is present. In inflate, a missing content frame, state view or list would be
      // reported first.
      SwipeRefreshLayout2 refreshLayout = (SwipeRefreshLayout2) rootView;

      id = android.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lceView;
      LCEView lceView = ViewBindings.findChildViewById(rootView, id);
      if (lceView == null) {
        break missingId;
      }

      id = android.R.id.list;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      ToolbarDividerView toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // rootView is cast again to the same type; it is the same object as refreshLayout.
      return new FragmentLceInnerBinding((SwipeRefreshLayout2) rootView, lceView, recyclerView, refreshLayout, toolbarDivider);
    }
    // Example: a layout lacking the divider leaves id at R.id.toolbar_divider, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
