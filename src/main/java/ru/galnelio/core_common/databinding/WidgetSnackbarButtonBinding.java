/*
 * Inflates or wraps the snackbar button layout and keeps typed references to its FrameLayout root,
 * a container FrameLayout and a TextView label. Both inflate overloads end in bind, which looks up
 * the two children by id and builds the binding only when both are found.
 */
package ru.galnelio.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.R;

public final class WidgetSnackbarButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout buttonContainer;

  public final TextView buttonLabel;

  public static WidgetSnackbarButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetSnackbarButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the optional addView below
    // attaches it instead. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.widget_snackbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetSnackbarButtonBinding bind(View rootView) {
    // id is the lookup cursor: after a failed lookup it still holds the missing id. The error
    // therefore names action_button_root_view if the container is absent, and title if only the
    // label is missing.
    int id = R.id.action_button_root_view;
    FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
    if (buttonContainer != null) {
      id = R.id.title;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel != null) {
        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new WidgetSnackbarButtonBinding((FrameLayout) rootView, buttonContainer, buttonLabel);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private WidgetSnackbarButtonBinding(FrameLayout rootView,
      FrameLayout buttonContainer, TextView buttonLabel) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLabel = buttonLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
