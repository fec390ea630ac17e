/*
 * Binds a mute-list row: an avatar, a mute button frame, mute and remove icons, and title text
 * under a ConstraintLayout root that is also exposed as container. inflate builds the row from
 * R.layout.listitem_mute. bind resolves five descendants by id, takes the root itself as container
 * and builds the instance through the private constructor. The first id that finds no view ends
 * bind with a NullPointerException.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemMuteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A FrameLayout, not an image; the icons are the separate muteIcon and removeIcon fields.
   */
  @NonNull
  public final FrameLayout muteButton;

  @NonNull
  public final AppCompatImageView muteIcon;

  @NonNull
  public final AppCompatImageView removeIcon;

  @NonNull
  public final MaterialTextView titleText;

  private ListitemMuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout container,
      @NonNull FrameLayout muteButton, @NonNull AppCompatImageView muteIcon,
      @NonNull AppCompatImageView removeIcon, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.container = container;
    this.muteButton = muteButton;
    this.muteIcon = muteIcon;
    this.removeIcon = removeIcon;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so layout params come from parent; addView attaches when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.listitem_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMuteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the right view. For example, if removeIcon
    // is missing, avatarImage, muteButton and muteIcon were found, titleText is not searched, and
    // the message names removeIcon.
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only searches descendants. The cast runs after the
      // avatar lookup, so a missing avatar is reported before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.muteButton;
      FrameLayout muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      AppCompatImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      AppCompatImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ListitemMuteBinding((ConstraintLayout) rootView, avatarImage, container,
          muteButton, muteIcon, removeIcon, titleText);
    }
    // Reached only by break, with id holding the first missing child; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
