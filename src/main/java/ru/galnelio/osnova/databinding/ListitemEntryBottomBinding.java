/*
 * Binds listitem_entry_bottom, a LinearLayout row that holds a PostMenuView, a ReactionsView and a
 * RepostCountView. inflate creates it detached, attaches it to parent on request and passes it to
 * bind. bind resolves postMenu, reactions and repostCount in that order, and throws
 * NullPointerException with the resource name of the first one absent.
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
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView;

public final class ListitemEntryBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PostMenuView postMenu;

  /**
   * Found under R.id.reactions and inferred to ReactionsView, so a view of another class there
   * fails with ClassCastException.
   */
  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final RepostCountView repostCount;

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

  @NonNull
  public static ListitemEntryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item view itself rather than parent.
    View root = inflater.inflate(R.layout.listitem_entry_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntryBottomBinding bind(@NonNull View rootView) {
    int id;
    // With postMenu present and reactions missing, id is R.id.reactions at the break and
    // repostCount is not searched.
    missingId: {
      id = R.id.postMenu;
      PostMenuView postMenu = ViewBindings.findChildViewById(rootView, id);
      if (postMenu == null) {
        break missingId;
      }

      id = R.id.reactions;
      ReactionsView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.repostCount;
      RepostCountView repostCount = ViewBindings.findChildViewById(rootView, id);
      if (repostCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all three children are found.
      return new ListitemEntryBottomBinding((LinearLayout) rootView, postMenu, reactions, repostCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
