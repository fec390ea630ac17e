/*
 * Gives typed access to the avatar and comment text inside a PopularCommentView. bind takes an
 * already built view, looks up the avatar and then the comment text, and builds the binding only
 * when both exist. Otherwise it throws a NullPointerException carrying the missing view's resource
 * name. The root is cast to PopularCommentView, so binding any other view type fails.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.poplularComment.PopularCommentView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.poplularComment.PopularCommentView PopularCommentView}.
 */
public final class WidgetPostPopularCommentBinding implements ViewBinding {
  @NonNull
  private final PopularCommentView rootView;

  @NonNull
  public final AnimatedAvatarView avatar;

  @NonNull
  public final TextView commentText;

  public WidgetPostPopularCommentBinding(@NonNull PopularCommentView rootView,
      @NonNull AnimatedAvatarView avatar, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public PopularCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostPopularCommentBinding bind(@NonNull View rootView) {
    int id;
    // With the avatar missing, id stays R.id.avatar and commentText is never looked up, so the
    // message reports the avatar resource.
    missingId: {
      id = R.id.avatar;
      AnimatedAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      return new WidgetPostPopularCommentBinding((PopularCommentView) rootView, avatar, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
