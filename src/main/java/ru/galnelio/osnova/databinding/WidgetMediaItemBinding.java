package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class WidgetMediaItemBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Keeps the title, image and play icon as final references; every argument must be supplied
   * non-null.
   */
  public WidgetMediaItemBinding(@NonNull MaterialTextView title,
      @NonNull MaterialTextView textView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView playIcon) {
    this.title = title;
    this.image = image;
    this.playIcon = playIcon;
  }
}
