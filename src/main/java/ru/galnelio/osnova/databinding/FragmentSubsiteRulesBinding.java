/*
 * Binds a ConstraintLayout screen that holds a ProgressBar, a RecyclerView and a SimpleToolbar to
 * typed fields. bind checks the three IDs in that fixed order and stops at the first one absent,
 * so a layout missing both progressBar and toolbar reports only progressBar.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentSubsiteRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentSubsiteRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsiteRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each findChildViewById result is inferred to the declared type, so a view with the right ID
    // but another class fails with ClassCastException at the assignment, not with the missing-ID
    // error.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSubsiteRulesBinding((ConstraintLayout) rootView, progressBar, recyclerView, toolbar);
    }
    // getResourceName turns the failing integer ID back into its resource name for the message;
    // the NullPointerException is the only failure signal, and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
