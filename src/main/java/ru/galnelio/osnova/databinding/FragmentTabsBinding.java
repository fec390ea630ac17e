/*
 * Holds typed references to a tabbed screen whose root must be a ConstraintLayout: an app bar, a
 * state view, tabs, a toolbar and a view pager. The static bind method is the only way to get an
 * instance. It finds each child by id in a fixed order and passes all five, plus the root, to the
 * private constructor. Because the class implements ViewBinding, generic code can reach the root
 * through getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaTabs;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;
import ru.galnelio.osnova.view.widget.viewpager.OsnovaViewPager;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final StateView2 stateView;

  @NonNull
  public final OsnovaTabs tabs;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final OsnovaViewPager viewPager;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private FragmentTabsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull StateView2 stateView, @NonNull OsnovaTabs tabs, @NonNull OsnovaToolbar toolbar,
      @NonNull OsnovaViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stateView = stateView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it naming the
    // first view not found, and the views after it are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tabs;
      OsnovaTabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      OsnovaViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view error.
      return new FragmentTabsBinding((ConstraintLayout) rootView, appBar, stateView, tabs, toolbar,
          viewPager);
    }
    // Reached only through a break. For example, if appbar is found but stateView is not, id still
    // holds R.id.stateView and the message ends with its resource name, id/stateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
