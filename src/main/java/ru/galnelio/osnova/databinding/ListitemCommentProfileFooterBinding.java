/*
 * Wraps an already inflated FrameLayout that must contain a CommentFooterView under
 * R.id.footerView. bind finds that one child and throws NullPointerException naming the ID when it
 * is missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView;

public final class ListitemCommentProfileFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The lookup infers CommentFooterView, so a view of a different class under the same ID fails
   * with ClassCastException rather than the missing-ID message.
   */
  @NonNull
  public final CommentFooterView footerView;

  public ListitemCommentProfileFooterBinding(@NonNull FrameLayout rootView,
      @NonNull CommentFooterView footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentProfileFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerView;
      CommentFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ListitemCommentProfileFooterBinding((FrameLayout) rootView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
