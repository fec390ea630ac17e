/*
 * Binds the author widget layout to a holder with public references to fifteen child views. These
 * are an action button with its icon and text, a write button with its icon, the avatar, name,
 * rating and summary texts, a badge image, two guidelines, and the nested layouts and card.
 * inflate produces the tree under a ConstraintLayout root and delegates to bind. bind requires
 * every listed id to be found beneath the root, checks them in declaration order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.OsnovaTextView;

public final class WidgetAuthorBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is not one of the looked-up children.
   */
  private final ConstraintLayout rootLayout;

  public final MaterialCardView actionButton;

  public final MaterialTextView authorName;

  public final ShapeableImageView avatarImage;

  public final AppCompatImageView buttonActionIcon;

  public final MaterialTextView buttonActionText;

  /**
   * Guidelines are views too, so they are found by id and must exist in the layout like any other
   * child.
   */
  public final Guideline centerGuideline;

  public final Guideline guideline;

  public final ConstraintLayout nameLayout;

  public final AppCompatImageView plusBadgeImage;

  public final MaterialTextView ratingText;

  /**
   * Typed as the app's OsnovaTextView; a view with this id of another type would fail the implicit
   * cast of the generic lookup result.
   */
  public final OsnovaTextView summaryText;

  public final MaterialCardView userCard;

  public final ConstraintLayout userLayout;

  public final MaterialCardView writeButton;

  public final AppCompatImageView writeIcon;

  private WidgetAuthorBinding(ConstraintLayout rootLayout,
      MaterialCardView actionButton, MaterialTextView authorName,
      ShapeableImageView avatarImage, AppCompatImageView buttonActionIcon,
      MaterialTextView buttonActionText, Guideline centerGuideline,
      Guideline guideline, ConstraintLayout nameLayout,
      AppCompatImageView plusBadgeImage, MaterialTextView ratingText,
      OsnovaTextView summaryText, MaterialCardView userCard,
      ConstraintLayout userLayout, MaterialCardView writeButton,
      AppCompatImageView writeIcon) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.authorName = authorName;
    this.avatarImage = avatarImage;
    this.buttonActionIcon = buttonActionIcon;
    this.buttonActionText = buttonActionText;
    this.centerGuideline = centerGuideline;
    this.guideline = guideline;
    this.nameLayout = nameLayout;
    this.plusBadgeImage = plusBadgeImage;
    this.ratingText = ratingText;
    this.summaryText = summaryText;
    this.userCard = userCard;
    this.userLayout = userLayout;
    this.writeButton = writeButton;
    this.writeIcon = writeIcon;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static WidgetAuthorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout params; the addView below is
    // the single place it gets attached.
    View root = inflater.inflate(R.layout.widget_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetAuthorBinding bind(View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // id is updated before every lookup so the code after the block can name the view that was
    // absent.
    missingId: {
      id = R.id.actionButton;
      MaterialCardView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.authorName;
      MaterialTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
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

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // nameLayout and userLayout are nested ConstraintLayouts found among the root's descendants,
      // separate from the root itself.
      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.plusBadgeImage;
      AppCompatImageView plusBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (plusBadgeImage == null) {
        break missingId;
      }

      id = R.id.ratingText;
      MaterialTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      OsnovaTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.userCard;
      MaterialCardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.writeButton;
      MaterialCardView writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      id = R.id.writeIcon;
      AppCompatImageView writeIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeIcon == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all fifteen children were found.
      return new WidgetAuthorBinding((ConstraintLayout) rootView, actionButton, authorName, avatarImage, buttonActionIcon, buttonActionText, centerGuideline, guideline, nameLayout, plusBadgeImage, ratingText, summaryText, userCard, userLayout, writeButton, writeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/ratingText, for example, when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
