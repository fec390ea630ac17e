/*
 * Binds the widget_block_audio layout, a ConstraintLayout root with nine children found by ID: an
 * OsnovaMediaView, a FrameLayout, two AppCompatImageView, a SimpleTextView, an OsnovaSeekBar and
 * three MaterialTextView. inflate builds the tree and always ends in bind, which resolves the
 * children one by one in declaration order, from cover through extraButton. A binding exists only
 * once all nine lookups succeed, so code holding one can use every field without null checks. The
 * fields are final and never reassigned, so the binding stays tied to the single tree passed to
 * bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ru.galnelio.osnova.view.widget.OsnovaSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView;

public final class WidgetBlockAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OsnovaMediaView cover;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final SimpleTextView titleText;

  @NonNull
  public final OsnovaSeekBar seekBar;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView listensText;

  @NonNull
  public final MaterialTextView speedText;

  @NonNull
  public final AppCompatImageView extraButton;

  private WidgetBlockAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull OsnovaMediaView cover, @NonNull FrameLayout actionButton,
      @NonNull AppCompatImageView playButton, @NonNull SimpleTextView titleText,
      @NonNull OsnovaSeekBar seekBar, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView listensText, @NonNull MaterialTextView speedText,
      @NonNull AppCompatImageView extraButton) {
    // The constructor only stores references and does no lookup; being private, it is reached only
    // through bind.
    this.rootView = rootView;
    this.cover = cover;
    this.actionButton = actionButton;
    this.playButton = playButton;
    this.titleText = titleText;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.listensText = listensText;
    this.speedText = speedText;
    this.extraButton = extraButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from the layout's attributes, while false defers
    // attaching to the check below.
    View root = inflater.inflate(R.layout.widget_block_audio, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockAudioBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.cover;
      // The assignment also narrows the found view to the declared class, so a view with the right
      // ID but a different type throws ClassCastException here instead of producing null.
      OsnovaMediaView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.actionButton;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      SimpleTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Example: if cover through titleText resolve but seekBar does not, the break leaves id as
      // R.id.seekBar and the lookups after it are skipped.
      id = R.id.seekBar;
      OsnovaSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.durationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.listensText;
      MaterialTextView listensText = ViewBindings.findChildViewById(rootView, id);
      if (listensText == null) {
        break missingId;
      }

      id = R.id.speedText;
      MaterialTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.extraButton;
      AppCompatImageView extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the root cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new WidgetBlockAudioBinding((ConstraintLayout) rootView, cover, actionButton,
          playButton, titleText, seekBar, durationText, listensText, speedText, extraButton);
    }
    // getResourceName converts id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
