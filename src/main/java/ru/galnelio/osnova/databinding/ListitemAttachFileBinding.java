/*
 * Binds a list-item view tree inflated from R.layout.listitem_attach_file, with a ConstraintLayout
 * root and eleven required children, including the project's LinkFileAttachBlockView and
 * DownloadProgressView. inflate inflates the layout without attaching it, optionally adds it to
 * parent, and passes it to bind. bind resolves each child by ID in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first missing ID.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.blocks.LinkFileAttachBlockView;
import ru.galnelio.osnova.view.widget.fileitem.DownloadProgressView;

public final class ListitemAttachFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialTextView duration;

  @NonNull
  public final FrameLayout durationBack;

  @NonNull
  public final LinkFileAttachBlockView linkContent;

  @NonNull
  public final MaterialCardView preview;

  @NonNull
  public final MaterialCardView previewBorder;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final DownloadProgressView progress;

  @NonNull
  public final FrameLayout sizeBack;

  @NonNull
  public final AppCompatImageView typeImage;

  /**
   * Private, so each instance comes from bind after all eleven lookups have succeeded.
   */
  private ListitemAttachFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close,
      @NonNull FrameLayout content,
      @NonNull MaterialTextView duration,
      @NonNull FrameLayout durationBack,
      @NonNull LinkFileAttachBlockView linkContent,
      @NonNull MaterialCardView preview,
      @NonNull MaterialCardView previewBorder,
      @NonNull AppCompatImageView previewImage,
      @NonNull DownloadProgressView progress,
      @NonNull FrameLayout sizeBack,
      @NonNull AppCompatImageView typeImage) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.duration = duration;
    this.durationBack = durationBack;
    this.linkContent = linkContent;
    this.preview = preview;
    this.previewBorder = previewBorder;
    this.previewImage = previewImage;
    this.progress = progress;
    this.sizeBack = sizeBack;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attachToRoot
    // stays false, and attachment is handled separately.
    View root = inflater.inflate(R.layout.listitem_attach_file, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAttachFileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that could not be found.
    int id;
    // A failed lookup leaves this labeled block and reaches the error path; only a complete pass
    // reaches the return inside it.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration;
      MaterialTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationBack;
      FrameLayout durationBack = ViewBindings.findChildViewById(rootView, id);
      if (durationBack == null) {
        break missingId;
      }

      id = R.id.linkContent;
      LinkFileAttachBlockView linkContent = ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
        break missingId;
      }

      // Lookups follow a fixed order. A row lacking both preview and progress reports preview,
      // since it is checked first.
      id = R.id.preview;
      MaterialCardView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewBorder;
      MaterialCardView previewBorder = ViewBindings.findChildViewById(rootView, id);
      if (previewBorder == null) {
        break missingId;
      }

      id = R.id.previewImage;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      // Returned as the declared DownloadProgressView type; a different view class under this ID
      // fails on assignment instead of yielding null.
      DownloadProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sizeBack;
      FrameLayout sizeBack = ViewBindings.findChildViewById(rootView, id);
      if (sizeBack == null) {
        break missingId;
      }

      id = R.id.typeImage;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListitemAttachFileBinding((ConstraintLayout) rootView, close, content, duration, durationBack, linkContent, preview, previewBorder, previewImage, progress, sizeBack, typeImage);
    }
    // Turns the failing int ID into its resource name, so a missing typeImage yields a message
    // ending in "id/typeImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
