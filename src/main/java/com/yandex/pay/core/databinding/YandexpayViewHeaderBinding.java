/*
 * Binds three child views to typed fields. inflate places the layout's contents inside the
 * required parent and binds that parent as the root. bind checks the ids in order and throws a
 * NullPointerException that names the first one it cannot find.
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

import com.yandex.pay.core.R$id;
import com.yandex.pay.core.R$layout;
import com.yandex.pay.core.ui.views.AvatarView;

public final class YandexpayViewHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView imageView;

  private YandexpayViewHeaderBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull TextView nameText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The contents are attached to parent by this call, and parent, not a new view, is what bind
    // receives.
    inflater.inflate(R$layout.p, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayViewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // YandexpayPayButtonBinding also checks R$id.b first, as an ImageView. Here the result is
      // cast to AvatarView, so a view of another class under this id throws ClassCastException.
      id = R$id.b;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R$id.e;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R$id.K;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView is kept uncast, so the root may be any container the caller supplied.
      return new YandexpayViewHeaderBinding(rootView, avatarView, nameText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
