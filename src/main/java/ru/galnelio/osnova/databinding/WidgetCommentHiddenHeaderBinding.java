/*
 * Binds an existing view tree: bind expects a ConstraintLayout root with an AppCompatImageView
 * icon and three MaterialTextViews, author, date and status. It finds them in the order icon,
 * author, date, status and returns all five views in one holder, or throws a NullPointerException
 * naming the first id not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetCommentHiddenHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are declared alphabetically, while the constructor takes root, icon, author, date,
   * status; positional calls must follow the parameters.
   */
  public final MaterialTextView author;

  public final MaterialTextView date;

  public final AppCompatImageView icon;

  public final MaterialTextView status;

  public WidgetCommentHiddenHeaderBinding(ConstraintLayout rootView,
      AppCompatImageView icon, MaterialTextView author,
      MaterialTextView date, MaterialTextView status) {
    this.rootView = rootView;
    this.icon = icon;
    this.author = author;
    this.date = date;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentHiddenHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.author;
      MaterialTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // Example: with icon and author present but date absent, id is R.id.date at the break, and
      // status is not searched.
      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new WidgetCommentHiddenHeaderBinding((ConstraintLayout) rootView, icon, author, date, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
