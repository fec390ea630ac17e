/*
 * Binds the avatar's ImageView, TextView and ShimmerFrameLayout, all found under a host ViewGroup.
 * The layout is inflated straight into the caller's parent, and the binding's root is that parent
 * itself, not a new view, so inflate must be given the view that will host the avatar. bind looks
 * the three children up in a fixed order and stops at the first one missing.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private YandexpayAvatarViewBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull TextView title, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated @NonNull, so a null from a caller that
    // ignores the annotation fails at once with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // parent itself.
    inflater.inflate(R.layout.yandexpay_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayAvatarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
      if (avatar == null) {
        id = R.id.avatar_image;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.avatar_text);
      if (title == null) {
        id = R.id.avatar_text;
        break missingId;
      }

      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        id = R.id.shimmer_layout;
        break missingId;
      }

      // rootView here is the host passed in, so getRoot returns that host; no cast is needed
      // because the root is typed as plain View.
      return new YandexpayAvatarViewBinding(rootView, avatar, title, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
