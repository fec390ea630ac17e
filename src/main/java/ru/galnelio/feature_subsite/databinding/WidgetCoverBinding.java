/*
 * Binds the three views of the widget_cover layout after it is merged into a parent. inflate adds
 * the layout's children to the parent, then bind looks each one up by ID in that same parent. bind
 * checks the IDs in a fixed order and stops at the first one not found, turning its resource ID
 * back into a name for the exception message.
 */
package ru.galnelio.feature_subsite.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

/**
 * Groups the shadow, cover image and surface of a CoverView. The layout is a merge, so the root is
 * the CoverView it was inflated into. Each field is final and set once in the constructor.
 */
public final class WidgetCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SurfaceView surface;

  public WidgetCoverBinding(@NonNull View rootView, @NonNull View shadow,
      @NonNull ImageView coverImage, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.coverImage = coverImage;
    this.surface = surface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoverBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attachToRoot argument, the inflated children are attached to parent, so
    // bind is handed parent itself.
    inflater.inflate(R.layout.widget_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCoverBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block as soon as a lookup returns null, and id still holds the failed ID;
    // if coverImage is absent, the message names R.id.coverImage.
    missingId: {
      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      return new WidgetCoverBinding(rootView, shadow, coverImage, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
