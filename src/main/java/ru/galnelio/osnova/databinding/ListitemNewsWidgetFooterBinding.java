/*
 * Binds an existing view tree: bind requires a FrameLayout root holding a ConstraintLayout with id
 * layout, and returns both in one holder.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemNewsWidgetFooterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout layout;

  public ListitemNewsWidgetFooterBinding(FrameLayout rootView,
      ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNewsWidgetFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure always reports R.id.layout through getResourceName in the
      // exception message.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when the child was found.
      return new ListitemNewsWidgetFooterBinding((FrameLayout) rootView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
