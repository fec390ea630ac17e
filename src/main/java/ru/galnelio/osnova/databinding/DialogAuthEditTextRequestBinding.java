/*
 * Binds the dialog_auth_edit_text_request layout to twelve typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up every child by id, in declaration order, and
 * passes them all to the private constructor. There are no optional views: one missing id stops
 * the whole bind and throws with that id's resource name. After binding, getRoot returns the
 * ConstraintLayout root and the public fields return the children found.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.LinearProgressBar;

public final class DialogAuthEditTextRequestBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. It is typed ConstraintLayout because bind casts
   * the root to that class, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialCardView confirmButton;

  @NonNull
  public final MaterialTextView confirmButtonText;

  @NonNull
  public final MaterialCardView linkCard;

  @NonNull
  public final MaterialTextView linkText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearProgressBar linearProgressBar;

  @NonNull
  public final View divider;

  /**
   * The constructor is private, so instances come only from bind after all twelve lookups passed.
   * The arguments are stored as given, with no checks of their own.
   */
  private DialogAuthEditTextRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull AppCompatEditText editText,
      @NonNull MaterialCardView confirmButton, @NonNull MaterialTextView confirmButtonText,
      @NonNull MaterialCardView linkCard, @NonNull MaterialTextView linkText,
      @NonNull LinearLayout contentContainer, @NonNull MaterialTextView errorText,
      @NonNull FrameLayout progressBarFrame, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressBar linearProgressBar, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.editText = editText;
    this.confirmButton = confirmButton;
    this.confirmButtonText = confirmButtonText;
    this.linkCard = linkCard;
    this.linkText = linkText;
    this.contentContainer = contentContainer;
    this.errorText = errorText;
    this.progressBarFrame = progressBarFrame;
    this.progressBar = progressBar;
    this.linearProgressBar = linearProgressBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root's layout_* attributes then have nothing to
   * resolve against, and the view is left detached.
   */
  @NonNull
  public static DialogAuthEditTextRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthEditTextRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, which is what bind
    // needs. When attaching is wanted, addView below does it, and the parent has still shaped the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_auth_edit_text_request, parent, false);
    // Passing true with a null parent fails here, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthEditTextRequestBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that once a break leaves the block it still holds the id that
    // was not found.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. The target type is inferred from the
      // variable, so a view of a different class under this id throws ClassCastException instead
      // of breaking out.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialCardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonText;
      MaterialTextView confirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonText == null) {
        break missingId;
      }

      id = R.id.linkCard;
      MaterialCardView linkCard = ViewBindings.findChildViewById(rootView, id);
      if (linkCard == null) {
        break missingId;
      }

      id = R.id.linkText;
      MaterialTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progressBarFrame;
      FrameLayout progressBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // LinearProgressBar is the app's own widget class. The view under this id must be that
      // class, or the assignment throws.
      id = R.id.linearProgressBar;
      LinearProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. A root that is not a ConstraintLayout
      // makes this cast throw.
      return new DialogAuthEditTextRequestBinding((ConstraintLayout) rootView, titleText, editText,
          confirmButton, confirmButtonText, linkCard, linkText, contentContainer, errorText,
          progressBarFrame, progressBar, linearProgressBar, divider);
    }
    // The id left by the failed lookup is turned into its package:id/name form. For example, a
    // layout without the divider produces a message ending in the divider's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
