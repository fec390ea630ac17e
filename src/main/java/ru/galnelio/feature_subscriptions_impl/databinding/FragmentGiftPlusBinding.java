/*
 * Typed view binding for the gift-plus layout. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, and then calls bind. bind looks up each required child by
 * id in a fixed order, wraps the advantages sub-layout in its own binding, and builds the binding
 * from all the views it found. The first missing id stops the lookup and is reported by resource
 * name in a NullPointerException, so a returned binding never holds a null view.
 */
package ru.galnelio.feature_subscriptions_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.feature_subscriptions_impl.R;
import ru.galnelio.feature_subscriptions_impl.ui.PriceGroupView;
import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

/**
 * A class that contains references to the views of layout file {@code R.layout.fragment_gift_plus}.
 */
public final class FragmentGiftPlusBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout only after every lookup has
   * succeeded, so a root of another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout contentLayout;
  public final ProgressBar progressBar;
  public final FrameLayout adFrameLayout;
  /**
   * Held as a plain View, so callers get only the generic View methods on it.
   */
  public final View noVpnGroup;
  public final AppCompatTextView titleText;
  public final SimpleTextView descriptionText;
  public final Space spacer;
  public final SimpleTextView priceText;
  /**
   * Nested binding for the advantages sub-layout, built from the found view rather than stored as
   * a plain view reference.
   */
  public final LayoutPlusAdvantagesBinding advantagesLayout;
  public final LottieAnimationView animationView;
  public final NestedScrollView scrollView;
  public final ShimmerFrameLayout shimmerLayout;
  public final PriceGroupView priceGroup;
  public final AppCompatTextView buttonText;
  public final SimpleToolbar toolbar;
  public final AvatarView avatarView;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private FragmentGiftPlusBinding(final ConstraintLayout rootView, final
      ConstraintLayout contentLayout, final ProgressBar progressBar, final FrameLayout adFrameLayout,
      final View noVpnGroup, final AppCompatTextView titleText, final
      SimpleTextView descriptionText, final Space spacer, final SimpleTextView priceText,
      final LayoutPlusAdvantagesBinding advantagesLayout, final LottieAnimationView animationView,
      final NestedScrollView scrollView, final ShimmerFrameLayout shimmerLayout, final
      PriceGroupView priceGroup, final AppCompatTextView buttonText, final SimpleToolbar toolbar,
      final AvatarView avatarView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.adFrameLayout = adFrameLayout;
    this.noVpnGroup = noVpnGroup;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.spacer = spacer;
    this.priceText = priceText;
    this.advantagesLayout = advantagesLayout;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.priceGroup = priceGroup;
    this.buttonText = buttonText;
    this.toolbar = toolbar;
    this.avatarView = avatarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static FragmentGiftPlusBinding inflate(final LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  public static FragmentGiftPlusBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the layout root; inflating with attach set to true would return the parent instead.
    final View root = inflater.inflate(R.layout.fragment_gift_plus, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return FragmentGiftPlusBinding.bind(root);
  }

  public static FragmentGiftPlusBinding bind(final View root) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each lookup assigns id before it searches, so after a break id holds exactly the id that was
    // not found. For example, if progress_bar is absent, the content_layout check passes, id
    // becomes R.id.progress_bar, and that name is reported.
    missingId: {
      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ad_frame_layout;
      final FrameLayout adFrameLayout = ViewBindings.findChildViewById(root, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.no_vpn_group;
      final View noVpnGroup = ViewBindings.findChildViewById(root, id);
      if (noVpnGroup == null) {
        break missingId;
      }

      id = R.id.title_text;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      final SimpleTextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.spacer;
      final Space spacer = ViewBindings.findChildViewById(root, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.price_text;
      final SimpleTextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.advantages_layout;
      // Only the root of the advantages sub-layout is looked up here. Its inner views are resolved
      // by LayoutPlusAdvantagesBinding.bind, so the lookups from animation_view onward run only
      // after that call returns.
      View advantagesView = ViewBindings.findChildViewById(root, id);
      if (advantagesView == null) {
        break missingId;
      }
      final LayoutPlusAdvantagesBinding layoutAdvantages = LayoutPlusAdvantagesBinding.bind(advantagesView);

      id = R.id.animation_view;
      final LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      final ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.price_group;
      final PriceGroupView priceGroup = ViewBindings.findChildViewById(root, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.button_text;
      final AppCompatTextView buttonText = ViewBindings.findChildViewById(root, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final SimpleToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      final AvatarView avatarView = ViewBindings.findChildViewById(root, id);
      if (avatarView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The argument order must match the
      // constructor's parameter order: several arguments share types (two ConstraintLayouts, two
      // AppCompatTextViews, two SimpleTextViews), so a swap would still compile.
      return new FragmentGiftPlusBinding((ConstraintLayout) root, contentLayout, progressBar,
          adFrameLayout, noVpnGroup, titleText, descriptionText, spacer, priceText,
          layoutAdvantages, animationView, scrollView, shimmerLayout, priceGroup, buttonText,
          toolbar, avatarView);
    }
    // Converts the numeric id into its readable resource name, for example one ending in
    // id/avatar_view, so that the message names the view that is missing.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
