package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

/**
 * Holds a FrameLayout root, a ShapeableImageView avatar and a SimpleTextView for the message, all
 * passed in by the caller. Nothing here inflates or looks up views.
 */
public final class ListitemChatSystemMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final SimpleTextView messageText;

  public ListitemChatSystemMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull SimpleTextView messageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
