/*
 * Holds typed references to the views of the dialog_fragment_player layout: the image coverImage,
 * the text views titleText, artistText, positionText and durationText, a SeekBar, three
 * AppCompatImageView controls and a MaterialTextView named speedButton. inflate builds the view
 * tree and passes its root to bind. bind resolves the ten ids in a fixed order, then either
 * returns a holder with final fields or throws on the first id not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogFragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView artistText;

  /**
   * The framework SeekBar class, not a Material widget. Like the other fields it is resolved once
   * in bind and never reassigned.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView positionText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final AppCompatImageView nextButton;

  /**
   * Bound as a MaterialTextView, unlike the AppCompatImageView fields previousButton,
   * playPauseButton and nextButton.
   */
  @NonNull
  public final MaterialTextView speedButton;

  private DialogFragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView artistText, @NonNull SeekBar seekBar,
      @NonNull MaterialTextView positionText, @NonNull MaterialTextView durationText,
      @NonNull AppCompatImageView previousButton, @NonNull AppCompatImageView playPauseButton,
      @NonNull AppCompatImageView nextButton, @NonNull MaterialTextView speedButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.artistText = artistText;
    this.seekBar = seekBar;
    this.positionText = positionText;
    this.durationText = durationText;
    this.previousButton = previousButton;
    this.playPauseButton = playPauseButton;
    this.nextButton = nextButton;
    this.speedButton = speedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies the root's layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPlayerBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.artistText;
      MaterialTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The assignment casts to SeekBar. A view with this id of another class throws
      // ClassCastException instead of breaking out.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.positionText;
      MaterialTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.durationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.speedButton;
      MaterialTextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogFragmentPlayerBinding((ConstraintLayout) rootView, coverImage, titleText,
          artistText, seekBar, positionText, durationText, previousButton, playPauseButton,
          nextButton, speedButton);
    }
    // Lookups stop at the first absent view. If seekBar and speedButton are both missing, only
    // seekBar's id is reported, converted by getResourceName to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
