/*
 * Binds the media picker list item layout to typed references. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up the card, image, overlay and duration text
 * by id and stores them in final fields. A binding is created only once all four views are found,
 * so callers can use every field without null checks.
 */
package ru.galnelio.feature_mediapicker_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_mediapicker_impl.R;

public final class ListitemMediaPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final MaterialTextView durationText;

  private ListitemMediaPickerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull View overlayView, @NonNull MaterialTextView durationText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand below, so bind always
    // receives the inflated item itself rather than the parent.
    View root = inflater.inflate(R.layout.listitem_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMediaPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the block with id naming the missing
    // view. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.durationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ListitemMediaPickerBinding((FrameLayout) rootView, cardView, imageView,
          overlayView, durationText);
    }
    // The resource name is resolved only on this failure path, to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
