package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.osnova.view.widget.poplularComment.PopularCommentView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.poplularComment.PopularCommentView PopularCommentView}.
 */
public final class WidgetPostPopularCommentBinding implements ViewBinding {
  @NonNull
  public final AnimatedAvatarView avatar;

  @NonNull
  public final TextView commentText;

  /**
   * Built for a PopularCommentView; keeps the animated avatar and comment text, both final and
   * required non-null.
   */
  public WidgetPostPopularCommentBinding(@NonNull PopularCommentView rootView,
      @NonNull AnimatedAvatarView avatar, @NonNull TextView commentText) {
    this.avatar = avatar;
    this.commentText = commentText;
  }
}
