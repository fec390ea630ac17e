/*
 * Wraps an inflated FrameLayout that holds one child View under R.id.divider, and also exposes the
 * root as container. bind fails with NullPointerException naming the ID when the divider is
 * absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Always the same instance as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  /**
   * Takes divider before container, unlike the field order, and bind passes them in this order.
   */
  public ListitemDividerBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if divider is missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListitemDividerBinding((FrameLayout) rootView, divider, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
