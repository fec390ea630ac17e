/*
 * Binds the listitem_rating_item_v2 layout to eight typed, required child views under its
 * ConstraintLayout root. Both inflate and bind end in the same search of the root's descendants.
 * The holder is built only when every ID resolves; otherwise a NullPointerException names the
 * first ID that did not.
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

public final class ListitemRatingItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView positionText;

  /**
   * A LinearLayout, so the view with this ID must be one; any other type makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout subsiteLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final AppCompatImageView arrowDown;

  @NonNull
  public final SubscribeButton subscribeButton;

  /**
   * Private, so bind is the only way in. It receives views already checked for null, so each final
   * field is non-null for the binding's life.
   */
  private ListitemRatingItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView positionText, @NonNull LinearLayout subsiteLayout,
      @NonNull AppCompatImageView avatarImage, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView ratingText, @NonNull AppCompatImageView arrowUp,
      @NonNull AppCompatImageView arrowDown, @NonNull SubscribeButton subscribeButton) {
    this.rootView = rootView;
    this.positionText = positionText;
    this.subsiteLayout = subsiteLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.arrowUp = arrowUp;
    this.arrowDown = arrowDown;
    this.subscribeButton = subscribeButton;
  }

  /**
   * Returns the root captured in bind, the same instance on every call, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRatingItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the value passed to bind is the item root, not the
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listitem_rating_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRatingItemV2Binding bind(@NonNull View rootView) {
    int id;
    // The search order runs from positionText first to subscribeButton last, and id tracks the
    // current target. If positionText is missing, the message names it and the other seven are
    // skipped.
    missingId: {
      id = R.id.positionText;
      MaterialTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.subsiteLayout;
      LinearLayout subsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsiteLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      // The root cast happens only after all eight children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-ID error.
      return new ListitemRatingItemV2Binding((ConstraintLayout) rootView, positionText,
          subsiteLayout, avatarImage, nameText, ratingText, arrowUp, arrowDown, subscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
