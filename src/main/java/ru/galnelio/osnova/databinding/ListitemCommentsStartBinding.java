/*
 * Binds the listitem_comments_start layout, a ConstraintLayout holding a title text, a
 * subscribeButton frame, a subscribeIcon image and a sortingIcon image. inflate creates the tree
 * and delegates to bind, which finds all four children by ID before building the object, so a
 * returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemCommentsStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final FrameLayout subscribeButton;

  @NonNull
  public final AppCompatImageView subscribeIcon;

  @NonNull
  public final AppCompatImageView sortingIcon;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every lookup has
   * succeeded.
   */
  private ListitemCommentsStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull FrameLayout subscribeButton,
      @NonNull AppCompatImageView subscribeIcon, @NonNull AppCompatImageView sortingIcon) {
    this.rootView = rootView;
    this.title = title;
    this.subscribeButton = subscribeButton;
    this.subscribeIcon = subscribeIcon;
    this.sortingIcon = sortingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_comments_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentsStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title, subscribeButton, subscribeIcon, sortingIcon; the first one
    // that returns null ends the block with id still set to its ID.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      FrameLayout subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribeIcon;
      AppCompatImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.sortingIcon;
      AppCompatImageView sortingIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortingIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ListitemCommentsStartBinding((ConstraintLayout) rootView, title, subscribeButton,
          subscribeIcon, sortingIcon);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
