/*
 * Gives typed references to the views of the widget_subsite layout, so callers use fields instead
 * of looking each view up by id. inflate builds the view tree from that layout, optionally adds it
 * to a parent and passes it to bind. bind looks up 26 ids in a fixed order under the given root
 * and either returns a filled instance or throws, naming the first id it could not find. All
 * fields are final and set once, so an instance keeps pointing at the same views for its whole
 * life.
 */
package ru.galnelio.feature_subsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.button.StateButton;
import ru.galnelio.feature_achievements.view.SubsiteAchievementsView;
import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_badges.view.BadgeView;
import ru.galnelio.feature_subsite.R;
import ru.galnelio.feature_subsite.view.CoverView;

/**
 * As a ViewBinding, an instance holds the views of one tree: getRoot gives the top of the tree and
 * each public field one view inside it. None of them can be null, because bind refuses to build an
 * instance while a view is missing.
 */
public final class WidgetSubsiteBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root it is given to that class; callers read it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when the cover is missing no later id is checked at all.
   */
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

  /**
   * Each view is cast to the field's declared class when bind assigns it, so a view with the right
   * id but another class makes bind throw ClassCastException rather than the missing-id error.
   */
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
  public final MaterialTextView rulesButton;

  @NonNull
  public final MaterialTextView nameView;

  @NonNull
  public final MaterialTextView nicknameView;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final LinearLayout communicateButtons;

  @NonNull
  public final LinearLayout carmaContainer;

  @NonNull
  public final MaterialTextView carmaView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ratingDivider;

  @NonNull
  public final MaterialTextView registrationDateView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Private, so bind is the only way to get an instance; bind passes views already checked for
   * null, in the same order as the parameters.
   */
  private WidgetSubsiteBinding(@NonNull ConstraintLayout rootView, @NonNull CoverView coverView,
      @NonNull AnimatedAvatarView avatarView, @NonNull BadgeView badgeView,
      @NonNull AppCompatImageView ratingIcon, @NonNull MaterialTextView ratingText,
      @NonNull MaterialTextView subscribersCount, @NonNull MaterialTextView subscribersTitle,
      @NonNull MaterialTextView subscriptionsCount, @NonNull MaterialTextView subscriptionsTitle,
      @NonNull SubsiteAchievementsView achievementsView, @NonNull StateButton subscribeButton,
      @NonNull StateButton messageButton, @NonNull StateButton donateButton,
      @NonNull StateButton giftPlusButton, @NonNull StateButton editButton,
      @NonNull StateButton statsButton, @NonNull MaterialTextView rulesButton,
      @NonNull MaterialTextView nameView, @NonNull MaterialTextView nicknameView, @NonNull MaterialTextView descriptionView, @NonNull LinearLayout communicateButtons, @NonNull LinearLayout carmaContainer, @NonNull MaterialTextView carmaView, @NonNull View ratingDivider, @NonNull MaterialTextView registrationDateView, @NonNull ProgressBar loadingView) {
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
    this.nameView = nameView;
    this.nicknameView = nicknameView;
    this.descriptionView = descriptionView;
    this.communicateButtons = communicateButtons;
    this.carmaContainer = carmaContainer;
    this.carmaView = carmaView;
    this.ratingDivider = ratingDivider;
    this.registrationDateView = registrationDateView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind was given; no new lookup is done.
    return rootView;
  }

  /**
   * Inflates widget_subsite and binds it; with attachToParent true the new tree is also appended
   * to parent as its last child.
   */
  @NonNull
  public static WidgetSubsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent, when given, to build the
    // root's layout params; attaching is done below so that the returned tree is always the new
    // root rather than parent.
    View root = inflater.inflate(R.layout.widget_subsite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubsiteBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that was not found,
    // for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw below.
    missingId: {
      id = R.id.coverView;
      // findChildViewById returns null when no view with the id exists below rootView; the root's
      // own id is not matched.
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
      MaterialTextView rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      MaterialTextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Container views are required just like the views inside them; a layout lacking the
      // container id fails here even if its children are found.
      id = R.id.communicateButtons;
      LinearLayout communicateButtons = ViewBindings.findChildViewById(rootView, id);
      if (communicateButtons == null) {
        break missingId;
      }

      id = R.id.carmaContainer;
      LinearLayout carmaContainer = ViewBindings.findChildViewById(rootView, id);
      if (carmaContainer == null) {
        break missingId;
      }

      id = R.id.carmaView;
      MaterialTextView carmaView = ViewBindings.findChildViewById(rootView, id);
      if (carmaView == null) {
        break missingId;
      }

      id = R.id.ratingDivider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.registrationDateView;
      MaterialTextView registrationDateView = ViewBindings.findChildViewById(rootView, id);
      if (registrationDateView == null) {
        break missingId;
      }

      // Last of the lookups. When several ids are missing only the first in this order is
      // reported: with both nameView and loadingView absent, the message names nameView.
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast runs only once all views are found, so a root of another class fails with
      // ClassCastException, not with the missing-id message.
      return new WidgetSubsiteBinding((ConstraintLayout) rootView, coverView, avatarView, badgeView,
          ratingIcon, ratingText, subscribersCount, subscribersTitle, subscriptionsCount,
          subscriptionsTitle, achievementsView, subscribeButton, messageButton, donateButton,
          giftPlusButton, editButton, statsButton, rulesButton, nameView, nicknameView, descriptionView, communicateButtons, carmaContainer, carmaView, ratingDivider, registrationDateView, loadingView);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/nameView
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
