/*
 * Binds the vacancy list item layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and wraps the views in a holder whose fields never change.
 * bind fails with the id's resource name at the first child it cannot find. The root must be a
 * ConstraintLayout, and it is kept both as the private root and as the public container field, so
 * the two refer to the same object.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemVacancyBinding {
  /**
   * Same object as the container field; getRoot returns it.
   */
  private final ConstraintLayout rootLayout;

  public final ShapeableImageView avatarImage;

  public final ConstraintLayout container;

  public final MaterialCardView faveButton;

  public final AppCompatImageView faveIcon;

  public final MaterialTextView nameTextView;

  public final MaterialTextView summaryTextView;

  public final MaterialTextView titleTextView;

  public final AppCompatImageView verifiedImageView;

  private ListitemVacancyBinding(ConstraintLayout rootLayout,
      ShapeableImageView avatarImage, ConstraintLayout container,
      MaterialCardView faveButton, AppCompatImageView faveIcon,
      MaterialTextView nameTextView, MaterialTextView summaryTextView,
      MaterialTextView titleTextView, AppCompatImageView verifiedImageView) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.container = container;
    this.faveButton = faveButton;
    this.faveIcon = faveIcon;
    this.nameTextView = nameTextView;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
    this.verifiedImageView = verifiedImageView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ListitemVacancyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout attributes be
    // resolved from parent without adding it; attaching is then done by hand below, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemVacancyBinding bind(View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById searches only beneath the root, so an id carried by the root itself
      // would not match here.
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // This cast runs after the avatar lookup, so a root of another type fails with
      // ClassCastException only when the avatar is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.faveButton;
      MaterialCardView faveButton = ViewBindings.findChildViewById(rootView, id);
      if (faveButton == null) {
        break missingId;
      }

      id = R.id.faveIcon;
      AppCompatImageView faveIcon = ViewBindings.findChildViewById(rootView, id);
      if (faveIcon == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      MaterialTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verifiedImageView;
      AppCompatImageView verifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImageView == null) {
        break missingId;
      }

      return new ListitemVacancyBinding((ConstraintLayout) rootView, avatarImage, container,
          faveButton, faveIcon, nameTextView, summaryTextView, titleTextView, verifiedImageView);
    }
    // Reached only through a break, with id holding the first id not found; lookups run in field
    // order, so a layout missing both faveIcon and titleTextView reports faveIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
