/*
 * Binds the listitem_entry_feed_footer layout: a LinearLayout root holding a ReactionsView, a
 * PostMenuView, a RepostCountView and a PopularCommentView, each imported from another package of
 * the app. inflate produces the tree and passes it to bind, which resolves all four by ID and
 * returns them with the root in one object.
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

import ru.galnelio.feature_post.view.RepostCountView;
import ru.galnelio.feature_reaction.view.ReactionsView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.poplularComment.PopularCommentView;
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;

public final class ListitemEntryFeedFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final PostMenuView postMenu;

  @NonNull
  public final RepostCountView repostCount;

  @NonNull
  public final PopularCommentView popularComment;

  private ListitemEntryFeedFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ReactionsView reactions, @NonNull PostMenuView postMenu,
      @NonNull RepostCountView repostCount, @NonNull PopularCommentView popularComment) {
    this.rootView = rootView;
    this.reactions = reactions;
    this.postMenu = postMenu;
    this.repostCount = repostCount;
    this.popularComment = popularComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached; attaching happens only through the addView call below, which throws
   * if attachToParent is true and parent is null.
   */
  @NonNull
  public static ListitemEntryFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_entry_feed_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntryFeedFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is reactions, postMenu, repostCount, popularComment; id keeps the ID being
    // checked, so the first absent one is the one reported.
    missingId: {
      id = R.id.reactions;
      ReactionsView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.postMenu;
      PostMenuView postMenu = ViewBindings.findChildViewById(rootView, id);
      if (postMenu == null) {
        break missingId;
      }

      id = R.id.repostCount;
      RepostCountView repostCount = ViewBindings.findChildViewById(rootView, id);
      if (repostCount == null) {
        break missingId;
      }

      id = R.id.popularComment;
      PopularCommentView popularComment = ViewBindings.findChildViewById(rootView, id);
      if (popularComment == null) {
        break missingId;
      }

      // Reached only with all four views present; a root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new ListitemEntryFeedFooterBinding((LinearLayout) rootView, reactions, postMenu,
          repostCount, popularComment);
    }
    // The message joins a fixed prefix with the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
