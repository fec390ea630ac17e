package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.comments.CommentReplyView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.comments.CommentReplyView CommentReplyView}.
 */
public final class WidgetCommentReplyViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView replyLabel;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the reply label, time label and icon of a CommentReplyView; each reference is assigned
   * once and must be non-null.
   */
  public WidgetCommentReplyViewBinding(@NonNull CommentReplyView rootView,
      @NonNull AppCompatTextView replyLabel, @NonNull AppCompatTextView timeLabel,
      @NonNull AppCompatImageView icon) {
    this.replyLabel = replyLabel;
    this.timeLabel = timeLabel;
    this.icon = icon;
  }
}
