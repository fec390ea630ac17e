/*
 * Binds R.layout.widget_block_video, a ConstraintLayout tree, to eight typed child fields,
 * including a TextureView, a ProgressBar and a plain TextView alongside Material and AppCompat
 * views. Use inflate to build and bind in one step, or bind for a tree inflated elsewhere. bind
 * requires every child to be present and otherwise throws instead of returning.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetBlockVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView media;

  /**
   * A TextureView, not an image view; bind finds it by ID like the rest and does nothing else to
   * it, such as setting a surface listener.
   */
  @NonNull
  public final TextureView texture;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final MaterialTextView info;

  @NonNull
  public final AppCompatImageView sound;

  /**
   * Declared as the framework TextView rather than MaterialTextView, so callers get only TextView
   * methods on it.
   */
  @NonNull
  public final TextView debug;

  private WidgetBlockVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView media, @NonNull TextureView texture,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView playImage,
      @NonNull MaterialTextView info, @NonNull AppCompatImageView sound, @NonNull TextView debug) {
    this.rootView = rootView;
    this.container = container;
    this.media = media;
    this.texture = texture;
    this.progress = progress;
    this.playImage = playImage;
    this.info = info;
    this.sound = sound;
    this.debug = debug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added at the end of parent's children by the
    // addView call below.
    View root = inflater.inflate(R.layout.widget_block_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // call and falls through to the exception code, with id still holding the ID that failed.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.media;
      AppCompatImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.playImage;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.sound;
      AppCompatImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      return new WidgetBlockVideoBinding((ConstraintLayout) rootView, container, media, texture,
          progress, playImage, info, sound, debug);
    }
    // getResourceName turns the int ID into its resource name in package:type/entry form, so for a
    // missing playImage the message ends in id/playImage.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID; views later in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
