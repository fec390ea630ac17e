/*
 * Binds a list-item view tree inflated from R.layout.listitem_blacklist_feed_banner_item, with a
 * ConstraintLayout root and three required children: two MaterialTextViews and a MaterialCardView.
 * inflate inflates the layout, optionally attaches it to a parent, and calls bind. bind looks the
 * three children up by ID in a fixed order and returns a binding holding final references to them,
 * or throws a NullPointerException naming the first ID it could not find.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemBlacklistFeedBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final MaterialCardView resultButton;

  @NonNull
  public final MaterialTextView resultButtonText;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ListitemBlacklistFeedBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actionText, @NonNull MaterialCardView resultButton,
      @NonNull MaterialTextView resultButtonText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.resultButton = resultButton;
    this.resultButtonText = resultButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBlacklistFeedBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, but the view is not attached here.
    View root = inflater.inflate(R.layout.listitem_blacklist_feed_banner_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBlacklistFeedBannerItemBinding bind(@NonNull View rootView) {
    // Always holds the last ID looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.actionText;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Order decides the error message. If resultButton and resultButtonText are both missing,
      // resultButton is reported.
      id = R.id.resultButton;
      MaterialCardView resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.resultButtonText;
      MaterialTextView resultButtonText = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListitemBlacklistFeedBannerItemBinding((ConstraintLayout) rootView, actionText,
          resultButton, resultButtonText);
    }
    // Maps the failing ID to its resource name, so an absent actionText gives a message ending in
    // "id/actionText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
