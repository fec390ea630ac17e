package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.comments.CommentInputView;
import ru.galnelio.osnova.view.widget.comments.CommentMentionsView;
import ru.galnelio.osnova.view.widget.comments.CommentReplyView;

public final class WidgetCommentCreateViewBinding implements ViewBinding {
  public final CommentInputView input;

  public final CommentMentionsView mentions;

  public final CommentReplyView reply;

  /**
   * Input, mentions, reply in that order. Each has its own view type, so a misordered call fails
   * to compile.
   */
  public WidgetCommentCreateViewBinding(CommentInputView input,
      CommentMentionsView mentions, CommentReplyView reply) {
    this.input = input;
    this.mentions = mentions;
    this.reply = reply;
  }
}
