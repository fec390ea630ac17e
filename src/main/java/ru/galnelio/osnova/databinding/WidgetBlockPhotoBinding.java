/*
 * Binds widget_block_photo: a ConstraintLayout root with two AppCompatImageViews, image and
 * previewImage. inflate builds the tree and calls bind, which resolves image then previewImage and
 * returns the three views together, or throws a NullPointerException naming the first id absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetBlockPhotoBinding implements ViewBinding {
  public final AppCompatImageView image;

  public final AppCompatImageView previewImage;

  /**
   * Public and declared after the image fields; the constructor still takes rootView first, then
   * image, then previewImage.
   */
  public final ConstraintLayout rootView;

  public WidgetBlockPhotoBinding(ConstraintLayout rootView,
      AppCompatImageView image, AppCompatImageView previewImage) {
    this.rootView = rootView;
    this.image = image;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides LayoutParams only; with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_block_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.previewImage;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new WidgetBlockPhotoBinding((ConstraintLayout) rootView, image, previewImage);
    }
    // id still holds the failing lookup here, R.id.image or R.id.previewImage, and getResourceName
    // converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
