package ru.galnelio.feature_subsite.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_subsite.view.CoverView;

/**
 * Groups the overlay, cover image and surface of a CoverView. Each field is final and set once in
 * the constructor.
 */
public final class WidgetCoverBinding implements ViewBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SurfaceView surface;

  public WidgetCoverBinding(@NonNull CoverView rootView, @NonNull View overlay,
      @NonNull ImageView coverImage, @NonNull SurfaceView surface) {
    this.overlay = overlay;
    this.coverImage = coverImage;
    this.surface = surface;
  }
}
