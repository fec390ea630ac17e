/*
 * Gives typed access to a media item laid out in a ConstraintLayout: a title, a second text view,
 * an image and a play icon. bind works on an existing view, looks the four children up in a fixed
 * order, and builds the binding only when every one of them is found.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Keeps the title, text view, image and play icon as final references; every argument must be supplied
   * non-null.
   */
  public WidgetMediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView textView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView playIcon) {
    this.rootView = rootView;
    this.title = title;
    this.textView = textView;
    this.image = image;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is title, textView, image, playIcon; the first null breaks out with id still set
    // to that view, so a layout missing both image and playIcon reports image.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playIcon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, only after all four lookups succeed, so a root of the
      // wrong type surfaces as a ClassCastException rather than a missing-ID error.
      return new WidgetMediaItemBinding((ConstraintLayout) rootView, title, textView, image, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
