/*
 * Binds the fragment_lce layout, a ConstraintLayout root holding an LCEView, an
 * OsnovaRecyclerView, a SwipeRefreshLayout2 and an OsnovaToolbar. bind resolves the four child IDs
 * in turn and throws naming the first one it cannot find. The container field is not looked up; it
 * is the root view itself.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.LCEView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

public final class FragmentLceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Points to the same object as root, giving public field access to the view that getRoot also
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LCEView lceView;

  @NonNull
  public final OsnovaRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout2 refreshLayout;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLceBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lce_view;
      LCEView lceView = ViewBindings.findChildViewById(rootView, id);
      if (lceView == null) {
        break missingId;
      }

      // This ID is the platform's android.R.id.list rather than one of the app's own, so the
      // layout must give the list the android namespace ID.
      id = android.R.id.list;
      OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout2 refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLceBinding((ConstraintLayout) rootView, container, lceView, list,
          refreshLayout, toolbar);
    }
    // Because android.R.id.list belongs to the platform, a missing list is reported under the
    // android package's resource name, not the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentLceBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull LCEView lceView,
      @NonNull OsnovaRecyclerView list, @NonNull SwipeRefreshLayout2 refreshLayout,
      @NonNull OsnovaToolbar toolbar) {
    this.root = root;
    this.container = container;
    this.lceView = lceView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
