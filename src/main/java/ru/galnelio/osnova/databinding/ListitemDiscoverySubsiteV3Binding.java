/*
 * Binds listitem_discovery_subsite_v3: a ConstraintLayout with an AvatarView, a BadgeView and two
 * MaterialTextViews for the name and the subscriber line. The constructor is private, so instances
 * come only from bind or from inflate. inflate inflates detached, adds the root to parent when
 * asked and then delegates to bind. bind checks avatar, subsiteName, badgeView and subscribers in
 * that order.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.feature_badges.view.BadgeView;
import ru.galnelio.osnova.R;

public final class ListitemDiscoverySubsiteV3Binding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MaterialTextView subsiteName;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final MaterialTextView subscribers;

  /**
   * Private so that every instance has passed the ID checks in bind.
   */
  private ListitemDiscoverySubsiteV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull MaterialTextView subsiteName,
      @NonNull BadgeView badgeView, @NonNull MaterialTextView subscribers) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subsiteName = subsiteName;
    this.badgeView = badgeView;
    this.subscribers = subscribers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoverySubsiteV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_discovery_subsite_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoverySubsiteV3Binding bind(@NonNull View rootView) {
    int id;
    // The order is fixed; with badgeView and subscribers both absent, id stops at R.id.badgeView
    // and subscribers is not searched.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.subsiteName;
      MaterialTextView subsiteName = ViewBindings.findChildViewById(rootView, id);
      if (subsiteName == null) {
        break missingId;
      }

      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.subscribers;
      MaterialTextView subscribers = ViewBindings.findChildViewById(rootView, id);
      if (subscribers == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: root, avatar, subsiteName, badgeView,
      // subscribers.
      return new ListitemDiscoverySubsiteV3Binding((ConstraintLayout) rootView, avatar, subsiteName,
          badgeView, subscribers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
