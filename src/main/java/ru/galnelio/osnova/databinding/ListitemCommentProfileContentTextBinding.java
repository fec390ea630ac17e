/*
 * Wraps an already inflated ConstraintLayout whose one bound child is a SimpleTextView found by
 * R.id.contentText. bind creates the instance and throws NullPointerException with the resource
 * name when that child is absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class ListitemCommentProfileContentTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleTextView contentText;

  public ListitemCommentProfileContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleTextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentProfileContentTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.contentText when the error path below runs.
    missingId: {
      id = R.id.contentText;
      SimpleTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListitemCommentProfileContentTextBinding((ConstraintLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
