package ru.galnelio.feature_subsite.databinding;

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
import ru.galnelio.feature_achievements.view.SubsiteAchievementsView;
import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_badges.view.BadgeView;
import ru.galnelio.feature_subsite.R;
import ru.galnelio.feature_subsite.view.CoverView;

public final class WidgetSubsiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final AnimatedAvatarView avatarView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView subscribersCount;

  @NonNull
  public final MaterialTextView subscribersTitle;

  @NonNull
  public final MaterialTextView subscriptionsCount;

  @NonNull
  public final MaterialTextView subscriptionsTitle;

  @NonNull
  public final SubsiteAchievementsView achievementsView;

  @NonNull
  public final StateButton subscribeButton;

  @NonNull
  public final StateButton messageButton;

  @NonNull
  public final StateButton donateButton;

  @NonNull
  public final StateButton giftPlusButton;

  @NonNull
  public final StateButton editButton;

  @NonNull
  public final StateButton statsButton;

  @NonNull
  public final MaterialCardView rulesButton;

  private WidgetSubsiteBinding(@NonNull ConstraintLayout rootView, @NonNull CoverView coverView,
      @NonNull AnimatedAvatarView avatarView, @NonNull BadgeView badgeView,
      @NonNull AppCompatImageView ratingIcon, @NonNull MaterialTextView ratingText,
      @NonNull MaterialTextView subscribersCount, @NonNull MaterialTextView subscribersTitle,
      @NonNull MaterialTextView subscriptionsCount, @NonNull MaterialTextView subscriptionsTitle,
      @NonNull SubsiteAchievementsView achievementsView, @NonNull StateButton subscribeButton,
      @NonNull StateButton messageButton, @NonNull StateButton donateButton,
      @NonNull StateButton giftPlusButton, @NonNull StateButton editButton,
      @NonNull StateButton statsButton, @NonNull MaterialCardView rulesButton) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.ratingIcon = ratingIcon;
    this.ratingText = ratingText;
    this.subscribersCount = subscribersCount;
    this.subscribersTitle = subscribersTitle;
    this.subscriptionsCount = subscriptionsCount;
    this.subscriptionsTitle = subscriptionsTitle;
    this.achievementsView = achievementsView;
    this.subscribeButton = subscribeButton;
    this.messageButton = messageButton;
    this.donateButton = donateButton;
    this.giftPlusButton = giftPlusButton;
    this.editButton = editButton;
    this.statsButton = statsButton;
    this.rulesButton = rulesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_subsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubsiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverView;
      CoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AnimatedAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingText;
      MaterialTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.subscribersCount;
      MaterialTextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      id = R.id.subscribersTitle;
      MaterialTextView subscribersTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribersTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionsCount;
      MaterialTextView subscriptionsCount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsCount == null) {
        break missingId;
      }

      id = R.id.subscriptionsTitle;
      MaterialTextView subscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsTitle == null) {
        break missingId;
      }

      id = R.id.achievementsView;
      SubsiteAchievementsView achievementsView = ViewBindings.findChildViewById(rootView, id);
      if (achievementsView == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      StateButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.messageButton;
      StateButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.donateButton;
      StateButton donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.giftPlusButton;
      StateButton giftPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (giftPlusButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      StateButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.statsButton;
      StateButton statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.rulesButton;
      MaterialCardView rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      return new WidgetSubsiteBinding((ConstraintLayout) rootView, coverView, avatarView, badgeView,
          ratingIcon, ratingText, subscribersCount, subscribersTitle, subscriptionsCount,
          subscriptionsTitle, achievementsView, subscribeButton, messageButton, donateButton,
          giftPlusButton, editButton, statsButton, rulesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
