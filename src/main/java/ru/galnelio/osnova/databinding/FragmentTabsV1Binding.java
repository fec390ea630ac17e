/*
 * Binds a tabbed screen layout with a ConstraintLayout root by looking up its app bar, tabs,
 * toolbar and view pager in that order. It throws, naming the first id it cannot find, and
 * otherwise returns a binding that exposes the tabs, toolbar and pager.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaTabs;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;
import ru.galnelio.osnova.view.widget.viewpager.OsnovaViewPager;

public final class FragmentTabsV1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OsnovaTabs tabs;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final OsnovaViewPager viewPager;

  /**
   * Receives appbar along with the other views but keeps no field for it, so callers reach only
   * the tabs, toolbar and viewPager.
   */
  private FragmentTabsV1Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull OsnovaTabs tabs, @NonNull OsnovaToolbar toolbar,
      @NonNull OsnovaViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar is checked first, so a layout without it fails here even though the binding never
      // exposes it.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // Built only after all four lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentTabsV1Binding((ConstraintLayout) rootView, appbar, tabs, toolbar,
          viewPager);
    }
    // The id of the first failed lookup becomes its resource name, for example id/tabs when the
    // app bar exists but the tabs do not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
