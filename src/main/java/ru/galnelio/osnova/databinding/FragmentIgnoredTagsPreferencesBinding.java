/*
 * Binds a required RecyclerView and toolbar under a ConstraintLayout root; bind checks list before
 * toolbar, so when both are absent the error names list.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.dtf.R;

public final class FragmentIgnoredTagsPreferencesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SimpleToolbar toolbar;

  private FragmentIgnoredTagsPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentIgnoredTagsPreferencesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type fails with
      // ClassCastException, not with the missing-view error.
      return new FragmentIgnoredTagsPreferencesBinding((ConstraintLayout) rootView, list, toolbar);
    }
    // getResourceName gives the package:type/name form, for example ending in id/toolbar when only
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
