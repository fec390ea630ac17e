/*
 * A view binding for the listitem_promo layout that holds a typed reference to the root
 * ConstraintLayout and to each of its named child views. inflate builds the layout, then hands the
 * root to bind. bind looks up each id in a fixed order and builds the binding only if every view
 * is found. The first id that is not found stops the search, and bind throws a
 * NullPointerException that names that id's resource.
 */
package ru.galnelio.feature_promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.osnova.R;

/**
 * Each instance is built only by bind, so every field refers to a view that was found under the
 * same root.
 */
public final class ListitemPromoBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. Each of the other views is a public final
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper inside the layout. It has no drawn content of its own.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final LinearLayout authorContainer;

  @NonNull
  public final AvatarView headerAvatar;

  @NonNull
  public final MaterialTextView headerTextView;

  @NonNull
  public final FrameLayout subsiteAvatarContainer;

  @NonNull
  public final AvatarView subsiteAvatar;

  @NonNull
  public final MaterialTextView headerSubsite;

  @NonNull
  public final MaterialTextView headerRelativeDate;

  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final MaterialTextView adTitle;

  @NonNull
  public final MaterialTextView adDescription;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final AppCompatImageView mediaImageView;

  @NonNull
  public final MaterialCardView adButtonContainer;

  @NonNull
  public final MaterialTextView buttonTextView;

  @NonNull
  public final MaterialTextView adEntityButton;

  @NonNull
  public final MaterialTextView openPostButton;

  /**
   * The constructor is private and only stores the views, so bind is the one way to get an
   * instance.
   */
  private ListitemPromoBinding(@NonNull ConstraintLayout rootView, @NonNull Group headerGroup,
      @NonNull LinearLayout authorContainer, @NonNull AvatarView headerAvatar,
      @NonNull MaterialTextView headerTextView, @NonNull FrameLayout subsiteAvatarContainer,
      @NonNull AvatarView subsiteAvatar, @NonNull MaterialTextView headerSubsite,
      @NonNull MaterialTextView headerRelativeDate, @NonNull AppCompatImageView removeButton,
      @NonNull MaterialTextView adTitle, @NonNull MaterialTextView adDescription,
      @NonNull FrameLayout mediaContainer, @NonNull AppCompatImageView mediaImageView,
      @NonNull MaterialCardView adButtonContainer, @NonNull MaterialTextView buttonTextView,
      @NonNull MaterialTextView adEntityButton, @NonNull MaterialTextView openPostButton) {
    this.rootView = rootView;
    this.headerGroup = headerGroup;
    this.authorContainer = authorContainer;
    this.headerAvatar = headerAvatar;
    this.headerTextView = headerTextView;
    this.subsiteAvatarContainer = subsiteAvatarContainer;
    this.subsiteAvatar = subsiteAvatar;
    this.headerSubsite = headerSubsite;
    this.headerRelativeDate = headerRelativeDate;
    this.removeButton = removeButton;
    this.adTitle = adTitle;
    this.adDescription = adDescription;
    this.mediaContainer = mediaContainer;
    this.mediaImageView = mediaImageView;
    this.adButtonContainer = adButtonContainer;
    this.buttonTextView = buttonTextView;
    this.adEntityButton = adEntityButton;
    this.openPostButton = openPostButton;
  }

  /**
   * This returns the layout's root, the view that a list item or parent attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent must be false when parent is null, because the add step below dereferences
   * parent.
   */
  @NonNull
  public static ListitemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent without
    // attaching the view. The root is added on the next line when asked, so root stays the
    // inflated view and not the parent.
    View root = inflater.inflate(R.layout.listitem_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPromoBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the error after the block names the view that was
    // missing.
    int id;
    // Each break leaves this labelled block and skips the return, so control falls through to the
    // throw.
    missingId: {
      id = R.id.headerGroup;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root view itself.
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.authorContainer;
      LinearLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

      id = R.id.headerAvatar;
      AvatarView headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      MaterialTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.subsiteAvatarContainer;
      FrameLayout subsiteAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsiteAvatarContainer == null) {
        break missingId;
      }

      id = R.id.subsiteAvatar;
      AvatarView subsiteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (subsiteAvatar == null) {
        break missingId;
      }

      id = R.id.headerSubsite;
      MaterialTextView headerSubsite = ViewBindings.findChildViewById(rootView, id);
      if (headerSubsite == null) {
        break missingId;
      }

      id = R.id.headerRelativeDate;
      MaterialTextView headerRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeDate == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.adTitle;
      MaterialTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.adDescription;
      MaterialTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.mediaImageView;
      AppCompatImageView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      id = R.id.adButtonContainer;
      MaterialCardView adButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (adButtonContainer == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      MaterialTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.adEntityButton;
      MaterialTextView adEntityButton = ViewBindings.findChildViewById(rootView, id);
      if (adEntityButton == null) {
        break missingId;
      }

      id = R.id.openPostButton;
      MaterialTextView openPostButton = ViewBindings.findChildViewById(rootView, id);
      if (openPostButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ListitemPromoBinding((ConstraintLayout) rootView, headerGroup, authorContainer,
          headerAvatar, headerTextView, subsiteAvatarContainer, subsiteAvatar, headerSubsite,
          headerRelativeDate, removeButton, adTitle, adDescription, mediaContainer, mediaImageView,
          adButtonContainer, buttonTextView, adEntityButton, openPostButton);
    }
    // getResourceName turns the numeric id into its resource name for the message. Here id is the
    // one that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
