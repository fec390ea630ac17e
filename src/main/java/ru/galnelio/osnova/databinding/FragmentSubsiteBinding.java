package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.SubsiteCoverView;
import ru.galnelio.osnova.view.widget.OsnovaAvatars;
import ru.galnelio.osnova.view.widget.OsnovaTextView;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.blocks.EntryWriteBlockView;
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;
import ru.galnelio.osnova.view.widget.viewpager.OsnovaViewPager;

public final class FragmentSubsiteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SubsiteCoverView coverView;

  @NonNull
  public final MaterialCardView coverEditButton;

  @NonNull
  public final AnimatedAvatarView avatarView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final AppCompatImageView verifiedImageView;

  @NonNull
  public final AppCompatImageView plusBadge;

  @NonNull
  public final MaterialTextView ratingTextView;

  @NonNull
  public final OsnovaTextView descriptionTextView;

  @NonNull
  public final LinearLayout subscribersButton;

  @NonNull
  public final OsnovaAvatars avatarsLayout;

  @NonNull
  public final MaterialTextView subscribersTextView;

  @NonNull
  public final MaterialTextView registerDateTextView;

  @NonNull
  public final MaterialTextView infoTextView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialCardView actionButton;

  @NonNull
  public final AppCompatImageView actionButtonIcon;

  @NonNull
  public final MaterialTextView actionButtonText;

  @NonNull
  public final MaterialCardView messengerButton;

  @NonNull
  public final MaterialCardView notificationsButton;

  @NonNull
  public final AppCompatImageView notificationsIcon;

  @NonNull
  public final MaterialCardView moreButton;

  @NonNull
  public final MaterialCardView settingsButton;

  @NonNull
  public final View spaceInfoWriteView;

  @NonNull
  public final EntryWriteBlockView writeView;

  @NonNull
  public final TabLayout tabsView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final LinearLayout expandedButtons;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final SwipeRefreshLayout2 swipeRefreshLayout;

  @NonNull
  public final OsnovaViewPager viewPager;

  @NonNull
  public final StateView2 stateView;

  private FragmentSubsiteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SubsiteCoverView coverView,
      @NonNull MaterialCardView coverEditButton, @NonNull AnimatedAvatarView avatarView,
      @NonNull MaterialTextView nameTextView, @NonNull AppCompatImageView verifiedImageView,
      @NonNull AppCompatImageView plusBadge, @NonNull MaterialTextView ratingTextView,
      @NonNull OsnovaTextView descriptionTextView, @NonNull LinearLayout subscribersButton,
      @NonNull OsnovaAvatars avatarsLayout, @NonNull MaterialTextView subscribersTextView,
      @NonNull MaterialTextView registerDateTextView, @NonNull MaterialTextView infoTextView,
      @NonNull LinearLayout buttonsContainer, @NonNull MaterialCardView actionButton,
      @NonNull AppCompatImageView actionButtonIcon, @NonNull MaterialTextView actionButtonText,
      @NonNull MaterialCardView messengerButton, @NonNull MaterialCardView notificationsButton,
      @NonNull AppCompatImageView notificationsIcon, @NonNull MaterialCardView moreButton,
      @NonNull MaterialCardView settingsButton, @NonNull View spaceInfoWriteView,
      @NonNull EntryWriteBlockView writeView, @NonNull TabLayout tabsView,
      @NonNull FrameLayout toolbarContainer, @NonNull OsnovaToolbar toolbar,
      @NonNull LinearLayout expandedButtons, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView shareButton, @NonNull SwipeRefreshLayout2 swipeRefreshLayout,
      @NonNull OsnovaViewPager viewPager, @NonNull StateView2 stateView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coverView = coverView;
    this.coverEditButton = coverEditButton;
    this.avatarView = avatarView;
    this.nameTextView = nameTextView;
    this.verifiedImageView = verifiedImageView;
    this.plusBadge = plusBadge;
    this.ratingTextView = ratingTextView;
    this.descriptionTextView = descriptionTextView;
    this.subscribersButton = subscribersButton;
    this.avatarsLayout = avatarsLayout;
    this.subscribersTextView = subscribersTextView;
    this.registerDateTextView = registerDateTextView;
    this.infoTextView = infoTextView;
    this.buttonsContainer = buttonsContainer;
    this.actionButton = actionButton;
    this.actionButtonIcon = actionButtonIcon;
    this.actionButtonText = actionButtonText;
    this.messengerButton = messengerButton;
    this.notificationsButton = notificationsButton;
    this.notificationsIcon = notificationsIcon;
    this.moreButton = moreButton;
    this.settingsButton = settingsButton;
    this.spaceInfoWriteView = spaceInfoWriteView;
    this.writeView = writeView;
    this.tabsView = tabsView;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.expandedButtons = expandedButtons;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPager = viewPager;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coverView;
      SubsiteCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.coverEditButton;
      MaterialCardView coverEditButton = ViewBindings.findChildViewById(rootView, id);
      if (coverEditButton == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AnimatedAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.verifiedImageView;
      AppCompatImageView verifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImageView == null) {
        break missingId;
      }

      id = R.id.plusBadge;
      AppCompatImageView plusBadge = ViewBindings.findChildViewById(rootView, id);
      if (plusBadge == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      MaterialTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      OsnovaTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.subscribersButton;
      LinearLayout subscribersButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribersButton == null) {
        break missingId;
      }

      id = R.id.avatarsLayout;
      OsnovaAvatars avatarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarsLayout == null) {
        break missingId;
      }

      id = R.id.subscribersTextView;
      MaterialTextView subscribersTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribersTextView == null) {
        break missingId;
      }

      id = R.id.registerDateTextView;
      MaterialTextView registerDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerDateTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      MaterialTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialCardView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonIcon;
      AppCompatImageView actionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIcon == null) {
        break missingId;
      }

      id = R.id.actionButtonText;
      MaterialTextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.messengerButton;
      MaterialCardView messengerButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerButton == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      MaterialCardView notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      AppCompatImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.moreButton;
      MaterialCardView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialCardView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.spaceInfoWriteView;
      View spaceInfoWriteView = ViewBindings.findChildViewById(rootView, id);
      if (spaceInfoWriteView == null) {
        break missingId;
      }

      id = R.id.writeView;
      EntryWriteBlockView writeView = ViewBindings.findChildViewById(rootView, id);
      if (writeView == null) {
        break missingId;
      }

      id = R.id.tabsView;
      TabLayout tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.expandedButtons;
      LinearLayout expandedButtons = ViewBindings.findChildViewById(rootView, id);
      if (expandedButtons == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout2 swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      OsnovaViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentSubsiteBinding((CoordinatorLayout) rootView, appBarLayout, coverView,
          coverEditButton, avatarView, nameTextView, verifiedImageView, plusBadge, ratingTextView,
          descriptionTextView, subscribersButton, avatarsLayout, subscribersTextView,
          registerDateTextView, infoTextView, buttonsContainer, actionButton, actionButtonIcon,
          actionButtonText, messengerButton, notificationsButton, notificationsIcon, moreButton,
          settingsButton, spaceInfoWriteView, writeView, tabsView, toolbarContainer, toolbar,
          expandedButtons, backButton, shareButton, swipeRefreshLayout, viewPager, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
