package ru.galnelio.osnova.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetBlockPhotoBinding implements ViewBinding {
  public final AppCompatImageView image;

  public final AppCompatImageView previewImage;

  public final ConstraintLayout rootView;

  /**
   * Image comes before previewImage. Both are AppCompatImageView, so argument order alone tells
   * them apart.
   */
  public WidgetBlockPhotoBinding(ConstraintLayout rootView,
      AppCompatImageView image, AppCompatImageView previewImage) {
    this.rootView = rootView;
    this.image = image;
    this.previewImage = previewImage;
  }
}
