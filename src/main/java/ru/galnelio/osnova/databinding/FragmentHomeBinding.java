/*
 * Holds typed references to the views of the fragment_home layout under a ConstraintLayout root: a
 * LinearLayout container, an OsnovaHomeTabLayout, two image views named settings and beta, and an
 * OsnovaViewPager. inflate produces the tree and passes it to bind. bind checks the five ids in
 * order and throws for the first missing one, so a returned binding has every field set.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.OsnovaHomeTabLayout;
import ru.galnelio.osnova.view.widget.viewpager.OsnovaViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OsnovaHomeTabLayout tabsLayout;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final AppCompatImageView beta;

  @NonNull
  public final OsnovaViewPager viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull OsnovaHomeTabLayout tabsLayout, @NonNull AppCompatImageView settings,
      @NonNull AppCompatImageView beta, @NonNull OsnovaViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabsLayout = tabsLayout;
    this.settings = settings;
    this.beta = beta;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached solely by the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tabsLayout and viewPager are both absent, the error names tabsLayout, because it is checked
   * first and the break skips every later lookup.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      OsnovaHomeTabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.beta;
      AppCompatImageView beta = ViewBindings.findChildViewById(rootView, id);
      if (beta == null) {
        break missingId;
      }

      id = R.id.viewPager;
      OsnovaViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast fails with ClassCastException for a
      // root of another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, container, tabsLayout, settings,
          beta, viewPager);
    }
    // id is left at the last value tried, which is the missing view's id, and getResourceName
    // renders it as a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
