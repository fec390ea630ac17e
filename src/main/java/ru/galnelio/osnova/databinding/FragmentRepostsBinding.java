/*
 * Binds a reposts layout with a custom recycler and a toolbar under a ConstraintLayout root. The
 * one-argument inflate calls the three-argument form with no parent. That form inflates, attaches
 * if asked, and calls bind. bind checks the recycler and then the toolbar, and either wraps them
 * or throws, naming the first missing id.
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
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class FragmentRepostsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OsnovaRecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentRepostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OsnovaRecyclerView recyclerView, @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any attaching happens in the step below, not inside the inflater.
    View root = inflater.inflate(R.layout.fragment_reposts, parent, false);
    if (attachToParent) {
      // parent.addView throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepostsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler is checked first, so it is named when both children are missing.
      id = R.id.recyclerView;
      OsnovaRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentRepostsBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    // Example: with the toolbar absent, id holds R.id.toolbar, and that name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
