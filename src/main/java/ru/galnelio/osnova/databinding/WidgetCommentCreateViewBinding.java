/*
 * Binds widget_comment_create_view: a LinearLayout root holding a CommentInputView input, a
 * CommentMentionsView mentions and a CommentReplyView reply. inflate creates the tree unattached,
 * adds it to parent when asked, and calls bind, which resolves input, mentions and reply in that
 * order. The first child not found ends the search with a NullPointerException that names its id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.comments.CommentInputView;
import ru.galnelio.osnova.view.widget.comments.CommentMentionsView;
import ru.galnelio.osnova.view.widget.comments.CommentReplyView;

public final class WidgetCommentCreateViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  public final CommentInputView input;

  public final CommentMentionsView mentions;

  public final CommentReplyView reply;

  public WidgetCommentCreateViewBinding(@NonNull LinearLayout rootView, CommentInputView input,
      CommentMentionsView mentions, CommentReplyView reply) {
    this.rootView = rootView;
    this.input = input;
    this.mentions = mentions;
    this.reply = reply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentCreateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.widget_comment_create_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommentCreateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      CommentInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Example: if input is found but mentions is not, id holds R.id.mentions at the break, and
      // reply is never searched.
      id = R.id.mentions;
      CommentMentionsView mentions = ViewBindings.findChildViewById(rootView, id);
      if (mentions == null) {
        break missingId;
      }

      id = R.id.reply;
      CommentReplyView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // Only reached with all three views non-null.
      return new WidgetCommentCreateViewBinding((LinearLayout) rootView, input, mentions, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
