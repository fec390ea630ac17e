/*
 * Binds R.layout.listitem_blacklist_feed_banner_footer, which exposes only its FrameLayout root
 * and no child views. bind therefore does no ID lookups: it checks for null and casts.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemBlacklistFeedBannerFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListitemBlacklistFeedBannerFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBlacklistFeedBannerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attachment, if requested, is done below with addView on a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_blacklist_feed_banner_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBlacklistFeedBannerFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is the only guard. A null view
    // throws a NullPointerException with the message "rootView" rather than a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a FrameLayout throws ClassCastException here.
    return new ListitemBlacklistFeedBannerFooterBinding((FrameLayout) rootView);
  }
}
