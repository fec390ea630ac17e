/*
 * Wraps the listitem_rating_item layout in a holder exposing eight required child views under a
 * ConstraintLayout root. inflate produces the tree and passes its root to bind, the only caller of
 * the private constructor. bind resolves each ID among the root's descendants in a fixed order. A
 * holder is returned only after all eight lookups succeed, so code holding a binding can use its
 * fields without null checks. The first failure throws a NullPointerException carrying that ID's
 * resource name.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.SubscribeButton;

public final class ListitemRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout subsiteContainer;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView subscribersCount;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final AppCompatImageView arrowDown;

  /**
   * Declared as SubscribeButton, so the view under this ID must be that class or a subclass, or
   * bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final SubscribeButton subscribeButton;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so each
   * field is set once and is never null.
   */
  private ListitemRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout subsiteContainer, @NonNull AppCompatImageView avatarImage,
      @NonNull MaterialTextView name, @NonNull MaterialTextView subscribersCount,
      @NonNull MaterialTextView ratingText, @NonNull AppCompatImageView arrowUp,
      @NonNull AppCompatImageView arrowDown, @NonNull SubscribeButton subscribeButton) {
    this.rootView = rootView;
    this.subsiteContainer = subsiteContainer;
    this.avatarImage = avatarImage;
    this.name = name;
    this.subscribersCount = subscribersCount;
    this.ratingText = ratingText;
    this.arrowUp = arrowUp;
    this.arrowDown = arrowDown;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item's own root for bind. A true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRatingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight searches, so the exit below reports the first gap.
    // With subsiteContainer, avatarImage and name found but subscribersCount missing, the message
    // names subscribersCount and the last four IDs are never searched.
    missingId: {
      id = R.id.subsiteContainer;
      LinearLayout subsiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsiteContainer == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subscribersCount;
      MaterialTextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      id = R.id.ratingText;
      MaterialTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.arrowUp;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      SubscribeButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      return new ListitemRatingItemBinding((ConstraintLayout) rootView, subsiteContainer,
          avatarImage, name, subscribersCount, ratingText, arrowUp, arrowDown, subscribeButton);
    }
    // Reached only through a break. getResourceName turns the saved numeric ID into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
