/*
 * Binds the filters screen layout and exposes its RecyclerView and toolbar. bind requires three
 * views, checked in this order: the app bar, the list under the platform id android.R.id.list, and
 * the toolbar. The first absent one ends the lookups and is named in the thrown
 * NullPointerException, so the app bar must exist for bind to succeed.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

public final class FragmentFiltersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  public final OsnovaToolbar toolbar;

  /**
   * Private, so bind is its only caller; it receives the views in lookup order.
   */
  private FragmentFiltersBinding(ConstraintLayout rootView, AppBarLayout appbar,
      RecyclerView list, OsnovaToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  public static FragmentFiltersBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, appbar, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
