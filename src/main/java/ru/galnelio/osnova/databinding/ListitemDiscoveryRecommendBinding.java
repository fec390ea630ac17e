package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView;

public final class ListitemDiscoveryRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout coverView;

  @NonNull
  public final OsnovaMediaView mediaView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView subscribersCountTextView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView buttonActionIcon;

  @NonNull
  public final MaterialTextView buttonActionText;

  private ListitemDiscoveryRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull FrameLayout coverView,
      @NonNull OsnovaMediaView mediaView, @NonNull AppCompatImageView avatar,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialTextView subscribersCountTextView,
      @NonNull MaterialTextView descriptionTextView, @NonNull AppCompatImageView buttonActionIcon,
      @NonNull MaterialTextView buttonActionText) {
    this.rootView = rootView;
    this.card = card;
    this.coverView = coverView;
    this.mediaView = mediaView;
    this.avatar = avatar;
    this.nameTextView = nameTextView;
    this.subscribersCountTextView = subscribersCountTextView;
    this.descriptionTextView = descriptionTextView;
    this.buttonActionIcon = buttonActionIcon;
    this.buttonActionText = buttonActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoveryRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_discovery_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoveryRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.coverView;
      FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      OsnovaMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subscribersCountTextView;
      MaterialTextView subscribersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCountTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.buttonActionIcon;
      AppCompatImageView buttonActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionIcon == null) {
        break missingId;
      }

      id = R.id.buttonActionText;
      MaterialTextView buttonActionText = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionText == null) {
        break missingId;
      }

      return new ListitemDiscoveryRecommendBinding((ConstraintLayout) rootView, card, coverView,
          mediaView, avatar, nameTextView, subscribersCountTextView, descriptionTextView,
          buttonActionIcon, buttonActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
