/*
 * Holds typed references to the reply label, time label and icon inside a CommentReplyView.
 * inflate expands the layout straight into a caller-supplied parent and then binds that same
 * parent, so the parent itself becomes the root. bind can also be called on a view that is already
 * built. Each required child is looked up in turn, and a missing one stops binding with an
 * exception naming its ID.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.comments.CommentReplyView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.comments.CommentReplyView CommentReplyView}.
 */
public final class WidgetCommentReplyViewBinding implements ViewBinding {
  @NonNull
  private final CommentReplyView rootView;

  @NonNull
  public final AppCompatTextView replyLabel;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatImageView icon;

  public WidgetCommentReplyViewBinding(@NonNull CommentReplyView rootView,
      @NonNull AppCompatTextView replyLabel, @NonNull AppCompatTextView timeLabel,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.replyLabel = replyLabel;
    this.timeLabel = timeLabel;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CommentReplyView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because it is both the inflation target and the view that
    // gets bound; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, and bind(parent) then
    // casts parent to CommentReplyView, so the parent passed in must already be a CommentReplyView
    // or the cast throws ClassCastException.
    inflater.inflate(R.layout.widget_comment_reply_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommentReplyViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so when a lookup returns null and the block is left
    // early, the exception below names that view; for example, if replyLabel is found but
    // timeLabel is not, the message names the timeLabel resource.
    missingId: {
      id = R.id.replyLabel;
      AppCompatTextView replyLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new WidgetCommentReplyViewBinding((CommentReplyView) rootView, replyLabel, timeLabel, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
