/*
 * Binds an existing view tree whose ConstraintLayout root contains a LinearLayoutCompat with id
 * media. bind is the only factory, and it returns both views or throws a NullPointerException
 * naming R.id.media.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetCommentContentMediaBinding implements ViewBinding {
  /**
   * Private; reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat media;

  public WidgetCommentContentMediaBinding(ConstraintLayout rootView,
      LinearLayoutCompat media) {
    this.rootView = rootView;
    this.media = media;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentContentMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media;
      // The search reaches descendants of rootView, not only its direct children.
      LinearLayoutCompat media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new WidgetCommentContentMediaBinding((ConstraintLayout) rootView, media);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
