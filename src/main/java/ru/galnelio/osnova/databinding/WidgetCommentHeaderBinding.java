/*
 * Binds R.layout.widget_comment_header, a ConstraintLayout tree, exposing nine children, among
 * them AvatarView and BadgeView from the feature_avatar and feature_badges packages and a plain
 * View named onlineBadgeView. inflate builds the tree and passes it to bind. bind resolves each
 * child by ID and constructs the binding only when all nine are found; otherwise it throws.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.feature_badges.view.BadgeView;
import ru.galnelio.osnova.R;

public final class WidgetCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View onlineBadgeView;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final MaterialTextView authorTextView;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final AppCompatImageView editIcon;

  /**
   * editIcon, pinIcon and replyIcon are all required by bind, each under its own ID.
   */
  @NonNull
  public final AppCompatImageView pinIcon;

  @NonNull
  public final AppCompatImageView replyIcon;

  private WidgetCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull View onlineBadgeView, @NonNull MaterialTextView name,
      @NonNull BadgeView badgeView, @NonNull MaterialTextView authorTextView,
      @NonNull MaterialTextView time, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView pinIcon, @NonNull AppCompatImageView replyIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.onlineBadgeView = onlineBadgeView;
    this.name = name;
    this.badgeView = badgeView;
    this.authorTextView = authorTextView;
    this.time = time;
    this.editIcon = editIcon;
    this.pinIcon = pinIcon;
    this.replyIcon = replyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately means the same bind path runs whether or
    // not the tree is attached.
    View root = inflater.inflate(R.layout.widget_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The order of the nine lookups decides which ID an error reports: the first absent one in
    // field order, from avatarView to replyIcon.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById is generic, so assigning its result to AvatarView casts it; a view of
      // another class under this ID would throw ClassCastException in bind.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.onlineBadgeView;
      View onlineBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (onlineBadgeView == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.authorTextView;
      MaterialTextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.editIcon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      // The constructor only stores references; it runs no lookups and changes no views.
      return new WidgetCommentHeaderBinding((ConstraintLayout) rootView, avatarView,
          onlineBadgeView, name, badgeView, authorTextView, time, editIcon, pinIcon, replyIcon);
    }
    // Converts the failing int ID to its full resource name, for example one ending in id/pinIcon
    // when pinIcon is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
