package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_post.view.RepostCountView;
import ru.galnelio.feature_reaction.view.ReactionsView;
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;

public final class ListitemEntryBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PostMenuView postMenu;

  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final RepostCountView repostCount;

  /**
   * Takes the LinearLayout root, then the post menu, reactions and repost count views in that
   * order. Each has a distinct type, so the compiler checks the order.
   */
  public ListitemEntryBottomBinding(@NonNull LinearLayout rootView,
      @NonNull PostMenuView postMenu, @NonNull ReactionsView reactions,
      @NonNull RepostCountView repostCount) {
    this.rootView = rootView;
    this.postMenu = postMenu;
    this.reactions = reactions;
    this.repostCount = repostCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
