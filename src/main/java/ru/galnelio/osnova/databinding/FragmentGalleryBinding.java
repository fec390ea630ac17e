/*
 * Binds the fragment_gallery layout, whose root is a FrameLayout, to typed fields for six child
 * views. Among them are a TouchImageView, a media3 PlayerView, a ProgressBar and an error
 * LinearLayout. inflate builds the tree and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind returns a binding only when every child is found; otherwise it
 * throws naming the first missing id, so all fields are non-null once constructed.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.SwipeDismissContainer;
import ru.galnelio.osnova.view.widget.TouchImageView;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeDismissContainer swipeDismissContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TouchImageView touchImageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Reachable only from bind, which passes nothing until its own null checks succeed.
   */
  private FragmentGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeDismissContainer swipeDismissContainer, @NonNull FrameLayout contentContainer,
      @NonNull TouchImageView touchImageView, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout errorContainer) {
    this.rootView = rootView;
    this.swipeDismissContainer = swipeDismissContainer;
    this.contentContainer = contentContainer;
    this.touchImageView = touchImageView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching while still using parent for layout params. When
    // attachToParent is true, the next line attaches instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from swipeDismissContainer to errorContainer. If both
   * contentContainer and progressBar are missing, only contentContainer is reported, because the
   * first failure ends the search.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeDismissContainer;
      SwipeDismissContainer swipeDismissContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeDismissContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.touchImageView;
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is any other view type.
      return new FragmentGalleryBinding((FrameLayout) rootView, swipeDismissContainer,
          contentContainer, touchImageView, playerView, progressBar, errorContainer);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
