/*
 * Binds the drafts screen layout: a toolbar, a swipe-refresh container, a recycler list and an
 * LCEView under a ConstraintLayout root. Two inflate overloads lead to the same path. The short
 * form has no parent, and the long form hands the inflated root to bind. bind resolves the four
 * children in order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.LCEView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

public final class FragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout2 refresh;

  @NonNull
  public final OsnovaRecyclerView list;

  @NonNull
  public final LCEView lce;

  private FragmentDraftsBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleToolbar toolbar,
      @NonNull SwipeRefreshLayout2 refresh, @NonNull OsnovaRecyclerView list,
      @NonNull LCEView lce) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refresh = refresh;
    this.list = list;
    this.lce = lce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container, and nothing is
   * attached. The caller must add the root wherever it is needed.
   */
  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it supplies layout parameters. The actual attachment happens below,
    // so the value returned by the inflater is always the new root.
    View root = inflater.inflate(R.layout.fragment_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftsBinding bind(@NonNull View rootView) {
    // Each step records its id first, so a break out of the labeled block leaves the id of the
    // missing view here.
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout2 refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.list;
      OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lce;
      LCEView lce = ViewBindings.findChildViewById(rootView, id);
      if (lce == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a ConstraintLayout.
      return new FragmentDraftsBinding((ConstraintLayout) rootView, toolbar, refresh, list, lce);
    }
    // Only runs after a break. The resource name of the missing id, for example one ending in
    // id/lce, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
