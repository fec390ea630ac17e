/*
 * Attaches the views of a screen layout, whose root must be a ConstraintLayout, to typed
 * references so callers can use them without their own id lookups. The static bind method looks up
 * each required id in a fixed order and stops at the first one that is missing. If every lookup
 * succeeds, it passes the results positionally to the private constructor, which keeps a subset as
 * public final fields. If a lookup fails, bind throws an exception that names the missing id.
 * getRoot hands back the same root view that bind received, so the layout must be inflated before
 * bind is called.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.ShadowConstraintLayout;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

/**
 * Instances come only from bind, because the constructor is private. Once an instance exists,
 * every view it exposes has already been found under the root it wraps.
 */
public final class FragmentPlusBinding {
  /**
   * Kept private and returned by getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout, so attaching or measuring the screen means using this root rather than any
   * of the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind builds an instance only
   * after every lookup returned non-null, so none of these references is null on a constructed
   * binding.
   */
  @NonNull
  public final MaterialCardView action;

  @NonNull
  public final FrameLayout actionBackground;

  @NonNull
  public final ShadowConstraintLayout actionBlurBackground;

  @NonNull
  public final ProgressBar actionProgress;

  @NonNull
  public final MaterialCardView actionSettings;

  @NonNull
  public final FrameLayout agreementButton;

  @NonNull
  public final View background;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final LinearLayoutCompat rulesTermsLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final StateView2 stateView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final FrameLayout termsButton;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView titlePlus;

  @NonNull
  public final OsnovaToolbar toolbar;

  @NonNull
  public final ShapeableImageView userInfoAvatar;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final MaterialTextView userInfoName;

  /**
   * Takes the root plus all 41 looked-up views in the order bind passes them, but stores only the
   * root and 19 of them. The rest, such as the adv views, appbar, advantages, container and
   * nameBadge, are checked for presence and then not kept.
   */
  private FragmentPlusBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView action,
      @NonNull FrameLayout actionBackground, @NonNull ShadowConstraintLayout actionBlurBackground,
      @NonNull ProgressBar actionProgress, @NonNull MaterialCardView actionSettings,
      @NonNull AppCompatImageView adv1ICon, @NonNull MaterialTextView adv1Subtitle,
      @NonNull MaterialTextView adv1Title, @NonNull AppCompatImageView adv2ICon,
      @NonNull MaterialTextView adv2Subtitle, @NonNull MaterialTextView adv2Title,
      @NonNull AppCompatImageView adv3ICon, @NonNull MaterialTextView adv3Subtitle,
      @NonNull MaterialTextView adv3Title, @NonNull AppCompatImageView adv4ICon,
      @NonNull MaterialTextView adv4Subtitle, @NonNull MaterialTextView adv4Title,
      @NonNull AppCompatImageView adv5ICon, @NonNull MaterialTextView adv5Subtitle,
      @NonNull MaterialTextView adv5Title, @NonNull AppCompatImageView adv6ICon,
      @NonNull MaterialTextView adv6Subtitle, @NonNull MaterialTextView adv6Title,
      @NonNull ConstraintLayout advantages, @NonNull FrameLayout agreementButton,
      @NonNull AppBarLayout appbar, @NonNull View background, @NonNull View backgroundGradient,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView nameBadge,
      @NonNull LinearLayoutCompat rulesTermsLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull StateView2 stateView, @NonNull MaterialTextView subtitle,
      @NonNull FrameLayout termsButton, @NonNull MaterialTextView title,
      @NonNull AppCompatImageView titlePlus, @NonNull OsnovaToolbar toolbar,
      @NonNull ShapeableImageView userInfoAvatar, @NonNull ConstraintLayout userInfoContainer,
      @NonNull MaterialTextView userInfoName) {
    // Plain assignments with no logic. The non-null guarantee for these values comes from the
    // checks in bind, not from anything here.
    this.rootView = rootView;
    this.action = action;
    this.actionBackground = actionBackground;
    this.actionBlurBackground = actionBlurBackground;
    this.actionProgress = actionProgress;
    this.actionSettings = actionSettings;
    this.agreementButton = agreementButton;
    this.background = background;
    this.backgroundGradient = backgroundGradient;
    this.rulesTermsLayout = rulesTermsLayout;
    this.scrollContainer = scrollContainer;
    this.stateView = stateView;
    this.subtitle = subtitle;
    this.termsButton = termsButton;
    this.title = title;
    this.titlePlus = titlePlus;
    this.toolbar = toolbar;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoContainer = userInfoContainer;
    this.userInfoName = userInfoName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on every call, so repeated calls give the same view instance.
    return rootView;
  }

  @NonNull
  public static FragmentPlusBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that just failed, which the error message below relies on.
    int id;
    // A labelled block is used as an early exit. Any failed lookup breaks out of it, skips the
    // return, and falls through to the throw, so there is a single error path for all of the ids.
    missingId: {
      // Ids are checked strictly in this order and the first missing one ends the method. If both
      // action and title were absent, only action would be reported.
      id = R.id.action;
      // The search covers the root's descendants. The result is assigned to the declared type
      // without a check, so a view of a different class under this id fails with a
      // ClassCastException rather than the missing-id error.
      MaterialCardView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionBackground;
      FrameLayout actionBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

      id = R.id.actionBlurBackground;
      ShadowConstraintLayout actionBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionBlurBackground == null) {
        break missingId;
      }

      id = R.id.actionProgress;
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      id = R.id.actionSettings;
      MaterialCardView actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      // These advantage views are required: if any of the eighteen adv ids is absent, bind fails,
      // even though the binding never exposes them.
      id = R.id.adv1ICon;
      AppCompatImageView adv1ICon = ViewBindings.findChildViewById(rootView, id);
      if (adv1ICon == null) {
        break missingId;
      }

      id = R.id.adv1Subtitle;
      MaterialTextView adv1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (adv1Subtitle == null) {
        break missingId;
      }

      id = R.id.adv1Title;
      MaterialTextView adv1Title = ViewBindings.findChildViewById(rootView, id);
      if (adv1Title == null) {
        break missingId;
      }

      id = R.id.adv2ICon;
      AppCompatImageView adv2ICon = ViewBindings.findChildViewById(rootView, id);
      if (adv2ICon == null) {
        break missingId;
      }

      id = R.id.adv2Subtitle;
      MaterialTextView adv2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (adv2Subtitle == null) {
        break missingId;
      }

      id = R.id.adv2Title;
      MaterialTextView adv2Title = ViewBindings.findChildViewById(rootView, id);
      if (adv2Title == null) {
        break missingId;
      }

      id = R.id.adv3ICon;
      AppCompatImageView adv3ICon = ViewBindings.findChildViewById(rootView, id);
      if (adv3ICon == null) {
        break missingId;
      }

      id = R.id.adv3Subtitle;
      MaterialTextView adv3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (adv3Subtitle == null) {
        break missingId;
      }

      id = R.id.adv3Title;
      MaterialTextView adv3Title = ViewBindings.findChildViewById(rootView, id);
      if (adv3Title == null) {
        break missingId;
      }

      id = R.id.adv4ICon;
      AppCompatImageView adv4ICon = ViewBindings.findChildViewById(rootView, id);
      if (adv4ICon == null) {
        break missingId;
      }

      id = R.id.adv4Subtitle;
      MaterialTextView adv4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (adv4Subtitle == null) {
        break missingId;
      }

      id = R.id.adv4Title;
      MaterialTextView adv4Title = ViewBindings.findChildViewById(rootView, id);
      if (adv4Title == null) {
        break missingId;
      }

      id = R.id.adv5ICon;
      AppCompatImageView adv5ICon = ViewBindings.findChildViewById(rootView, id);
      if (adv5ICon == null) {
        break missingId;
      }

      id = R.id.adv5Subtitle;
      MaterialTextView adv5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (adv5Subtitle == null) {
        break missingId;
      }

      id = R.id.adv5Title;
      MaterialTextView adv5Title = ViewBindings.findChildViewById(rootView, id);
      if (adv5Title == null) {
        break missingId;
      }

      id = R.id.adv6ICon;
      AppCompatImageView adv6ICon = ViewBindings.findChildViewById(rootView, id);
      if (adv6ICon == null) {
        break missingId;
      }

      id = R.id.adv6Subtitle;
      MaterialTextView adv6Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (adv6Subtitle == null) {
        break missingId;
      }

      id = R.id.adv6Title;
      MaterialTextView adv6Title = ViewBindings.findChildViewById(rootView, id);
      if (adv6Title == null) {
        break missingId;
      }

      id = R.id.advantages;
      ConstraintLayout advantages = ViewBindings.findChildViewById(rootView, id);
      if (advantages == null) {
        break missingId;
      }

      id = R.id.agreementButton;
      FrameLayout agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      // appbar and, further down, container and nameBadge are required in the same way, so a
      // layout variant without them cannot be bound by this class.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundGradient;
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nameBadge;
      AppCompatImageView nameBadge = ViewBindings.findChildViewById(rootView, id);
      if (nameBadge == null) {
        break missingId;
      }

      id = R.id.rulesTermsLayout;
      LinearLayoutCompat rulesTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesTermsLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.termsButton;
      FrameLayout termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePlus;
      AppCompatImageView titlePlus = ViewBindings.findChildViewById(rootView, id);
      if (titlePlus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userInfoAvatar;
      ShapeableImageView userInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatar == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userInfoName;
      MaterialTextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout. Arguments are matched by position, and many neighbours share a type,
      // such as the runs of MaterialTextView, so reordering them would still compile but would
      // wire the wrong views.
      return new FragmentPlusBinding((ConstraintLayout) rootView, action, actionBackground,
          actionBlurBackground, actionProgress, actionSettings, adv1ICon, adv1Subtitle, adv1Title,
          adv2ICon, adv2Subtitle, adv2Title, adv3ICon, adv3Subtitle, adv3Title, adv4ICon,
          adv4Subtitle, adv4Title, adv5ICon, adv5Subtitle, adv5Title, adv6ICon, adv6Subtitle,
          adv6Title, advantages, agreementButton, appbar, background, backgroundGradient, container,
          nameBadge, rulesTermsLayout, scrollContainer, stateView, subtitle, termsButton, title,
          titlePlus, toolbar, userInfoAvatar, userInfoContainer, userInfoName);
    }
    // Turns the failing id into its resource name of the form package:id/entry. For example, if
    // the first four lookups succeed and actionSettings is absent, id still equals
    // R.id.actionSettings and the message ends with id/actionSettings.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with a readable message, not as a later
    // null dereference somewhere in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
