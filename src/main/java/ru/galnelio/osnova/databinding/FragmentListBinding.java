/*
 * Binds the common list screen: an app bar, a RecyclerView under the platform id
 * android.R.id.list, a SwipeRefreshLayout2 named refresh and a toolbar, all descendants of a
 * ConstraintLayout root. bind checks them in that order and stops at the first absent one,
 * throwing a NullPointerException with its resource name. Only when all four are found is the
 * binding built.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

public final class FragmentListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  public final SwipeRefreshLayout2 refresh;

  public final OsnovaToolbar toolbar;

  private FragmentListBinding(ConstraintLayout rootView, AppBarLayout appbar,
      RecyclerView list, SwipeRefreshLayout2 refresh, OsnovaToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  public static FragmentListBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, so the layout must give the list the
      // framework id instead of an app-defined one.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The view under this id must really be a SwipeRefreshLayout2; the generic lookup's result
      // is cast on assignment, so another class throws ClassCastException.
      id = R.id.refresh;
      SwipeRefreshLayout2 refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root cast throws ClassCastException for any
      // non-ConstraintLayout root.
      return new FragmentListBinding((ConstraintLayout) rootView, appbar, list, refresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
