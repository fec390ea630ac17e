/*
 * Binds a screen made of an app bar, a toolbar and a FrameLayout container under a
 * ConstraintLayout root, exposing each as a public final field. bind looks the children up in the
 * order app bar, container, toolbar. It throws a NullPointerException naming the first id that
 * yields no view.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

public final class FragmentWithContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The FrameLayout found under R.id.container; the binding only keeps the reference and adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OsnovaToolbar toolbar;

  private FragmentWithContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container,
      @NonNull OsnovaToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is appBar but the id searched is R.id.appbar, so an error for this view names
      // appbar.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so no field of an instance is null.
      return new FragmentWithContainerBinding((ConstraintLayout) rootView, appBar, container,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
