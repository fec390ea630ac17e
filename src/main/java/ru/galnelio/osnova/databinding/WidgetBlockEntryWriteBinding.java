/*
 * Binds the widget_block_entry_write layout: a ConstraintLayout root holding an
 * AppCompatImageView, a MaterialTextView and four FrameLayout children, all required. inflate
 * inflates without attaching, optionally adds the root to parent, and returns bind's result. bind
 * resolves the six IDs in declaration order and either constructs the binding or throws for the
 * first missing one.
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

public final class WidgetBlockEntryWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialTextView textButton;

  /**
   * Four fields share the FrameLayout type, so the ID alone decides which view lands in which
   * field; bind's type checks cannot tell them apart.
   */
  @NonNull
  public final FrameLayout imageButton;

  @NonNull
  public final FrameLayout imageIconContainer;

  @NonNull
  public final FrameLayout linkButton;

  @NonNull
  public final FrameLayout linkIconContainer;

  private WidgetBlockEntryWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull MaterialTextView textButton,
      @NonNull FrameLayout imageButton, @NonNull FrameLayout imageIconContainer,
      @NonNull FrameLayout linkButton, @NonNull FrameLayout linkIconContainer) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.textButton = textButton;
    this.imageButton = imageButton;
    this.imageIconContainer = imageIconContainer;
    this.linkButton = linkButton;
    this.linkIconContainer = linkIconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockEntryWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and false keeps attaching under the flag below.
    View root = inflater.inflate(R.layout.widget_block_entry_write, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockEntryWriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatarImage, textButton, imageButton, imageIconContainer, linkButton,
    // linkIconContainer; for example, a missing linkButton breaks with id as R.id.linkButton and
    // linkIconContainer is never checked.
    missingId: {
      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.textButton;
      MaterialTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.imageButton;
      FrameLayout imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageIconContainer;
      FrameLayout imageIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageIconContainer == null) {
        break missingId;
      }

      id = R.id.linkButton;
      FrameLayout linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.linkIconContainer;
      FrameLayout linkIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkIconContainer == null) {
        break missingId;
      }

      // All six references are non-null here; the root cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new WidgetBlockEntryWriteBinding((ConstraintLayout) rootView, avatarImage, textButton,
          imageButton, imageIconContainer, linkButton, linkIconContainer);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
