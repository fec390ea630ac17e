/*
 * Binds the rv_item_rating_component layout, a FrameLayout root holding a background view, a stars
 * container with a star image, and a rating text. bind checks four child ids in a fixed order and
 * throws a NullPointerException naming the first one missing. The root itself is exposed both by
 * getRoot and as the public containerView field.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.libs_cloudtips.R;

public final class RvItemRatingComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout starsContainer;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView ratingText;

  private RvItemRatingComponentBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout starsContainer, @NonNull ImageView starImage,
      @NonNull FrameLayout containerView, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.starsContainer = starsContainer;
    this.starImage = starImage;
    this.containerView = containerView;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated with its parent for layout params but not attached, unless
    // attachToParent asks for it. In that case parent must not be null.
    View root = inflater.inflate(R.layout.rv_item_rating_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRatingComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background_view, stars_container, star_image, label_text, and the
    // first failure breaks out with id set to it. For example, if star_image and label_text are
    // both missing, the error names star_image and label_text is never looked up.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.stars_container;
      FrameLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      // containerView is the root itself, not a looked-up child, so it needs no id check. A
      // non-FrameLayout root throws a ClassCastException at this point, before label_text is
      // searched.
      FrameLayout containerView = (FrameLayout) rootView;

      // The rating text uses the label_text id and is exposed as ratingText. The lookup covers the
      // root's children only.
      id = R.id.label_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // By this point all four lookups succeeded. rootView and containerView are the same
      // FrameLayout instance.
      return new RvItemRatingComponentBinding((FrameLayout) rootView, backgroundView,
          starsContainer, starImage, containerView, ratingText);
    }
    // Names whichever of the four ids was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
