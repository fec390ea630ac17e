package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one image view, fixed at construction and declared non-null.
 */
public final class WidgetGameItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView image;

  public WidgetGameItemBinding(@NonNull AppCompatImageView image) {
    this.image = image;
  }
}
