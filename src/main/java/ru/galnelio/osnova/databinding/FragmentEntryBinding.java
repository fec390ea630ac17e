/*
 * Wraps the views of the fragment_entry layout so callers reach each child through a typed final
 * field instead of repeated lookups. Callers can inflate the layout through inflate, which hands
 * the new tree to bind, or pass a tree inflated elsewhere straight to bind. bind looks up the
 * eleven child views in a fixed order. It returns a binding holding all of them, or throws on the
 * first one it cannot find, so no binding ever has a null field. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.comments.CommentCreateView;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class FragmentEntryBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot with its ConstraintLayout type; every public field
   * below is a view found inside this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OsnovaRecyclerView list;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final CommentCreateView commentCreateView;

  @NonNull
  public final FrameLayout blurContainer;

  @NonNull
  public final ShapeableImageView subsiteAvatar;

  @NonNull
  public final MaterialCardView commentsButton;

  @NonNull
  public final MaterialCardView shareButton;

  @NonNull
  public final FloatingMenuView floatingMenu;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final StateView2 stateView;

  /**
   * Private, so bind is the only way to build a binding, and each argument has already passed its
   * null check there.
   */
  private FragmentEntryBinding(@NonNull ConstraintLayout rootView, @NonNull OsnovaRecyclerView list,
      @NonNull SimpleToolbar toolbar, @NonNull CommentCreateView commentCreateView,
      @NonNull FrameLayout blurContainer, @NonNull ShapeableImageView subsiteAvatar,
      @NonNull MaterialCardView commentsButton, @NonNull MaterialCardView shareButton,
      @NonNull FloatingMenuView floatingMenu, @NonNull View bottomGradient,
      @NonNull MaterialCardView bottomCard, @NonNull StateView2 stateView) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.commentCreateView = commentCreateView;
    this.blurContainer = blurContainer;
    this.subsiteAvatar = subsiteAvatar;
    this.commentsButton = commentsButton;
    this.shareButton = shareButton;
    this.floatingMenu = floatingMenu;
    this.bottomGradient = bottomGradient;
    this.bottomCard = bottomCard;
    this.stateView = stateView;
  }

  /**
   * Returns the root given to bind, already cast, so callers can use ConstraintLayout methods
   * without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When it is false, the tree comes back detached.
   */
  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching anything. Attaching then happens only through the explicit addView
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in turn and stops at the first view that is not found. For example, if
   * list is found but toolbar is not, the block breaks with id set to R.id.toolbar, and the later
   * lookups are skipped.
   */
  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block replaces a chain of nested ifs: any break skips the constructor call and
    // falls through to the error path after the block.
    missingId: {
      id = R.id.list;
      OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.commentCreateView;
      CommentCreateView commentCreateView = ViewBindings.findChildViewById(rootView, id);
      if (commentCreateView == null) {
        break missingId;
      }

      id = R.id.blurContainer;
      FrameLayout blurContainer = ViewBindings.findChildViewById(rootView, id);
      if (blurContainer == null) {
        break missingId;
      }

      id = R.id.subsiteAvatar;
      ShapeableImageView subsiteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (subsiteAvatar == null) {
        break missingId;
      }

      id = R.id.commentsButton;
      MaterialCardView commentsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialCardView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.floatingMenu;
      FloatingMenuView floatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child id was found.
      return new FragmentEntryBinding((ConstraintLayout) rootView, list, toolbar, commentCreateView,
          blurContainer, subsiteAvatar, commentsButton, shareButton, floatingMenu, bottomGradient,
          bottomCard, stateView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, such as an entry of stateView when only that view is absent, rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
