/*
 * Binds the profile account layout's four child views, including avatar and badge views from other
 * packages, to typed fields under a ConstraintLayout root. inflate creates the tree, and bind
 * resolves the ids in a fixed order, raising a NullPointerException that names the first id not
 * found. Because of this, a binding is never returned half-filled.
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

import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_badges.view.BadgeView;
import ru.galnelio.osnova.R;

public final class WidgetProfileAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedAvatarView avatarView;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView nickname;

  @NonNull
  public final BadgeView badge;

  /**
   * Reached only from bind, after every view has been found.
   */
  private WidgetProfileAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedAvatarView avatarView, @NonNull MaterialTextView name,
      @NonNull MaterialTextView nickname, @NonNull BadgeView badge) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.name = name;
    this.nickname = nickname;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used for layout params; parent must be non-null
    // when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_profile_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProfileAccountBinding bind(@NonNull View rootView) {
    int id;
    // Example: when the layout has no badge view, avatarView, name and nickname resolve, id ends
    // as R.id.badge, and the thrown message names badge.
    missingId: {
      id = R.id.avatarView;
      AnimatedAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      MaterialTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WidgetProfileAccountBinding((ConstraintLayout) rootView, avatarView, name,
          nickname, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
