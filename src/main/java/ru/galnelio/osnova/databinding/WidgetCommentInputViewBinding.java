/*
 * Binds R.layout.widget_comment_input_view, a ConstraintLayout tree with eleven required children.
 * These are the project's MentionEditTextView, a RecyclerView, several AppCompat image views, a
 * plain View, a FrameLayout named sendButton, a separate sendIcon and a ProgressBar. inflate and
 * bind share one path through bind, which either returns a binding with every field set or throws
 * at the first absent view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView;

public final class WidgetCommentInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's MentionEditTextView; a plain EditText under this ID would fail the cast
   * in bind.
   */
  @NonNull
  public final MentionEditTextView mentionEditText;

  /**
   * Only bound here; no adapter or layout manager is set in this class, so the caller must supply
   * them before any items appear.
   */
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final AppCompatImageView mentionAtImageView;

  /**
   * A plain View; bind checks only that something with this ID exists.
   */
  @NonNull
  public final View newMentionDotView;

  @NonNull
  public final AppCompatImageView donateImageView;

  @NonNull
  public final AppCompatImageView gifAttachImageView;

  @NonNull
  public final AppCompatImageView imageAttachImageView;

  @NonNull
  public final AppCompatImageView attachButton;

  /**
   * sendButton is a FrameLayout, not an image view. sendIcon and sendLoader are separate fields,
   * and this class does not switch between them; callers must.
   */
  @NonNull
  public final FrameLayout sendButton;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final ProgressBar sendLoader;

  private WidgetCommentInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MentionEditTextView mentionEditText, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull AppCompatImageView mentionAtImageView, @NonNull View newMentionDotView,
      @NonNull AppCompatImageView donateImageView, @NonNull AppCompatImageView gifAttachImageView,
      @NonNull AppCompatImageView imageAttachImageView, @NonNull AppCompatImageView attachButton,
      @NonNull FrameLayout sendButton, @NonNull AppCompatImageView sendIcon,
      @NonNull ProgressBar sendLoader) {
    this.rootView = rootView;
    this.mentionEditText = mentionEditText;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.mentionAtImageView = mentionAtImageView;
    this.newMentionDotView = newMentionDotView;
    this.donateImageView = donateImageView;
    this.gifAttachImageView = gifAttachImageView;
    this.imageAttachImageView = imageAttachImageView;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.sendLoader = sendLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommentInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent even when it is not attached, which is why parent
    // is passed while the third argument is false.
    View root = inflater.inflate(R.layout.widget_comment_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommentInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups in field order; each assigns id first, so the value left in id after a break
    // is exactly the missing view's ID.
    missingId: {
      id = R.id.mentionEditText;
      MentionEditTextView mentionEditText = ViewBindings.findChildViewById(rootView, id);
      if (mentionEditText == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mentionAtImageView;
      AppCompatImageView mentionAtImageView = ViewBindings.findChildViewById(rootView, id);
      if (mentionAtImageView == null) {
        break missingId;
      }

      id = R.id.newMentionDotView;
      View newMentionDotView = ViewBindings.findChildViewById(rootView, id);
      if (newMentionDotView == null) {
        break missingId;
      }

      id = R.id.donateImageView;
      AppCompatImageView donateImageView = ViewBindings.findChildViewById(rootView, id);
      if (donateImageView == null) {
        break missingId;
      }

      id = R.id.gifAttachImageView;
      AppCompatImageView gifAttachImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifAttachImageView == null) {
        break missingId;
      }

      id = R.id.imageAttachImageView;
      AppCompatImageView imageAttachImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachImageView == null) {
        break missingId;
      }

      id = R.id.attachButton;
      AppCompatImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.sendLoader;
      // Last check: reaching the return below means all eleven views were found.
      ProgressBar sendLoader = ViewBindings.findChildViewById(rootView, id);
      if (sendLoader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a type check; a layout with another root
      // class fails here with ClassCastException, not with the missing-view message.
      return new WidgetCommentInputViewBinding((ConstraintLayout) rootView, mentionEditText,
          attachmentsRecyclerView, mentionAtImageView, newMentionDotView, donateImageView,
          gifAttachImageView, imageAttachImageView, attachButton, sendButton, sendIcon, sendLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller; inflate does not catch it, so a failed inflate leaves the root
    // attached if attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
