/*
 * Binds an inflated list layout with a FrameLayout root. bind requires a recycler under the
 * platform list id and a toolbar divider. It returns a binding that keeps only the root and the
 * recycler.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.toolbar.ToolbarDividerView;

public final class FragmentListInsideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  public FragmentListInsideBinding(@NonNull FrameLayout rootView,
      @NonNull OsnovaRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentListInsideBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing child in id.
    int id;
    missingId: {
      id = android.R.id.list;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The divider must be present for bind to succeed, even though the binding does not keep it.
      id = R.id.toolbarDivider;
      ToolbarDividerView toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast runs after both checks; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentListInsideBinding((FrameLayout) rootView, recyclerView);
    }
    // id holds the list id or the divider id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
