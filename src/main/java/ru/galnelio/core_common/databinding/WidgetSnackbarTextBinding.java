/*
 * Inflates or wraps the snackbar text layout, keeping its FrameLayout root and the TextView stored
 * under R.id.title as messageText. Inflation and external views both go through bind, which checks
 * the child before building the binding.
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

public final class WidgetSnackbarTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView messageText;

  public static WidgetSnackbarTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetSnackbarTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout parameters come from parent without adding the view; the
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.widget_snackbar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetSnackbarTextBinding bind(View rootView) {
    int id = R.id.title;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    // If no view with R.id.title exists under the root, binding fails with a NullPointerException
    // naming that id.
    if (messageText == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast assumes a FrameLayout root; a different root type throws ClassCastException.
    return new WidgetSnackbarTextBinding((FrameLayout) rootView, messageText);
  }

  private WidgetSnackbarTextBinding(FrameLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
