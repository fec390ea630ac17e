/*
 * Binds the post header layout, whose root is a ConstraintLayout, to typed references. These are
 * the author avatar, name and badge, the subsite avatar card, avatar and info container, an extra
 * text line, three StateButtons and a menu image. inflate creates the tree and passes its root to
 * bind, which resolves all eleven child views by id. The binding is constructed only when every
 * view is present. The constructor is private, so bind is the only path to an instance, and each
 * public field is final and set once.
 */
package ru.galnelio.feature_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.button.StateButton;
import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_badges.view.BadgeView;
import ru.galnelio.feature_post.R;
import ru.galnelio.feature_post.view.HeaderSubtitleView;

public final class WidgetPostHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedAvatarView authorAvatar;

  @NonNull
  public final MaterialTextView authorName;

  @NonNull
  public final BadgeView authorBadge;

  @NonNull
  public final MaterialCardView subsiteAvatarCard;

  @NonNull
  public final AnimatedAvatarView subsiteAvatar;

  @NonNull
  public final HeaderSubtitleView subsiteInfoContainer;

  @NonNull
  public final MaterialTextView additionalText;

  @NonNull
  public final StateButton listenButton;

  @NonNull
  public final StateButton summaryButton;

  @NonNull
  public final StateButton subscribeButton;

  @NonNull
  public final AppCompatImageView menuButton;

  private WidgetPostHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedAvatarView authorAvatar, @NonNull MaterialTextView authorName,
      @NonNull BadgeView authorBadge, @NonNull MaterialCardView subsiteAvatarCard,
      @NonNull AnimatedAvatarView subsiteAvatar, @NonNull HeaderSubtitleView subsiteInfoContainer,
      @NonNull MaterialTextView additionalText, @NonNull StateButton listenButton,
      @NonNull StateButton summaryButton, @NonNull StateButton subscribeButton,
      @NonNull AppCompatImageView menuButton) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.authorBadge = authorBadge;
    this.subsiteAvatarCard = subsiteAvatarCard;
    this.subsiteAvatar = subsiteAvatar;
    this.subsiteInfoContainer = subsiteInfoContainer;
    this.additionalText = additionalText;
    this.listenButton = listenButton;
    this.summaryButton = summaryButton;
    this.subscribeButton = subscribeButton;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but not attached to. Attaching is done with addView instead, so
    // the inflated header, not the parent, is the view handed to bind.
    View root = inflater.inflate(R.layout.widget_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPostHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break lands after the block with id naming
    // the view that was not found. If several views are missing, only the first in this order,
    // authorAvatar through menuButton, is reported.
    missingId: {
      id = R.id.authorAvatar;
      AnimatedAvatarView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorName;
      MaterialTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorBadge;
      BadgeView authorBadge = ViewBindings.findChildViewById(rootView, id);
      if (authorBadge == null) {
        break missingId;
      }

      id = R.id.subsiteAvatarCard;
      MaterialCardView subsiteAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (subsiteAvatarCard == null) {
        break missingId;
      }

      id = R.id.subsiteAvatar;
      AnimatedAvatarView subsiteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (subsiteAvatar == null) {
        break missingId;
      }

      id = R.id.subsiteInfoContainer;
      // The generic lookup is cast to HeaderSubtitleView at this assignment. A view with this id
      // of another type throws ClassCastException instead of taking the missing-view path.
      HeaderSubtitleView subsiteInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsiteInfoContainer == null) {
        break missingId;
      }

      id = R.id.additionalText;
      MaterialTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.listenButton;
      StateButton listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      id = R.id.summaryButton;
      StateButton summaryButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryButton == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      StateButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The root cast requires the
      // layout root to be a ConstraintLayout.
      return new WidgetPostHeaderBinding((ConstraintLayout) rootView, authorAvatar, authorName,
          authorBadge, subsiteAvatarCard, subsiteAvatar, subsiteInfoContainer, additionalText,
          listenButton, summaryButton, subscribeButton, menuButton);
    }
    // getResourceName turns the int id into its full resource name so the message identifies the
    // view. The exception is thrown in place of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
