/*
 * Binds a list item layout with a ConstraintLayout root that holds an avatars widget, an info
 * area, a rating text and up and down rating controls, each an icon inside a FrameLayout. inflate
 * creates the item from its layout and then delegates to bind. bind looks up all seven ids in a
 * fixed order, throws naming the first missing one, and otherwise exposes every one of them as a
 * field.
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

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.OsnovaAvatars;

public final class ListitemActionLikeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OsnovaAvatars avatars;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final AppCompatImageView ratingDown;

  @NonNull
  public final FrameLayout ratingDownLayout;

  @NonNull
  public final AppCompatImageView ratingUp;

  @NonNull
  public final FrameLayout ratingUpLayout;

  /**
   * Stores every view it receives, so unlike some bindings each looked-up id is reachable from a
   * field.
   */
  private ListitemActionLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OsnovaAvatars avatars, @NonNull ConstraintLayout infoLayout,
      @NonNull MaterialTextView rating, @NonNull AppCompatImageView ratingDown,
      @NonNull FrameLayout ratingDownLayout, @NonNull AppCompatImageView ratingUp,
      @NonNull FrameLayout ratingUpLayout) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.infoLayout = infoLayout;
    this.rating = rating;
    this.ratingDown = ratingDown;
    this.ratingDownLayout = ratingDownLayout;
    this.ratingUp = ratingUp;
    this.ratingUpLayout = ratingUpLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView is called on it
   * directly. With false, parent may be null.
   */
  @NonNull
  public static ListitemActionLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attach set to false so that the parent can supply layout params to
    // the new root without adding it. The addView step below then attaches it only on request.
    View root = inflater.inflate(R.layout.listitem_action_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws with the view already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ListitemActionLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven ids are checked in this order and the first missing one is the one reported.
      id = R.id.avatars;
      OsnovaAvatars avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingDown;
      AppCompatImageView ratingDown = ViewBindings.findChildViewById(rootView, id);
      if (ratingDown == null) {
        break missingId;
      }

      id = R.id.ratingDownLayout;
      FrameLayout ratingDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingDownLayout == null) {
        break missingId;
      }

      id = R.id.ratingUp;
      AppCompatImageView ratingUp = ViewBindings.findChildViewById(rootView, id);
      if (ratingUp == null) {
        break missingId;
      }

      id = R.id.ratingUpLayout;
      FrameLayout ratingUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingUpLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The arguments follow the constructor's positional
      // order, where ratingDown and ratingUp share a type and so do their two layouts.
      return new ListitemActionLikeBinding((ConstraintLayout) rootView, avatars, infoLayout, rating,
          ratingDown, ratingDownLayout, ratingUp, ratingUpLayout);
    }
    // For example, if ratingUp is absent, id holds R.id.ratingUp and the message ends with
    // id/ratingUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
