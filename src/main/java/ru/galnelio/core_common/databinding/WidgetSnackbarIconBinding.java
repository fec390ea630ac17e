/*
 * Inflates or wraps the snackbar icon layout, exposing its FrameLayout root and the
 * AppCompatImageView found under R.id.icon. Both inflate overloads hand the new view to bind, the
 * only place a binding is constructed.
 */
package ru.galnelio.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.R;

public final class WidgetSnackbarIconBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView icon;

  public static WidgetSnackbarIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetSnackbarIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; addView below does it once, so a non-null
    // parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_snackbar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetSnackbarIconBinding bind(View rootView) {
    int id = R.id.icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    // A missing icon stops binding with a NullPointerException that carries the resource name of
    // R.id.icon, so no binding with a null field is ever returned.
    if (icon == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a FrameLayout, or this cast fails.
    return new WidgetSnackbarIconBinding((FrameLayout) rootView, icon);
  }

  private WidgetSnackbarIconBinding(FrameLayout rootView,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
