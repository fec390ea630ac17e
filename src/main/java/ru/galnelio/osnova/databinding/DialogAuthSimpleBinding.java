/*
 * Binds the dialog_auth_simple layout to twelve typed fields: a title, a description and two rows
 * of confirm and secondary buttons with their texts. inflate creates the views and calls bind on
 * the root. bind finds each child by id, stops at the first one not found, and otherwise builds
 * the binding through the private constructor. Both the default and the alternate button rows are
 * required, so a layout has to contain both rows for bind to succeed. Once built, the binding only
 * hands out the views it found; it never looks them up again.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogAuthSimpleBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. Its ConstraintLayout type matches the cast
   * in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final LinearLayout defaultButtons;

  @NonNull
  public final MaterialCardView defaultConfirmButton;

  @NonNull
  public final MaterialTextView defaultConfirmButtonText;

  @NonNull
  public final MaterialCardView defaultSecondaryButton;

  @NonNull
  public final MaterialTextView defaultSecondaryButtonText;

  @NonNull
  public final LinearLayout alternateButtons;

  @NonNull
  public final MaterialCardView alternateConfirmButton;

  @NonNull
  public final MaterialTextView alternateConfirmButtonText;

  @NonNull
  public final MaterialCardView alternateSecondaryButton;

  @NonNull
  public final MaterialTextView alternateSecondaryButtonText;

  /**
   * The constructor is private, so a binding comes only from bind, once all twelve views were
   * found. The arguments are kept as given.
   */
  private DialogAuthSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull MaterialTextView description,
      @NonNull LinearLayout defaultButtons, @NonNull MaterialCardView defaultConfirmButton,
      @NonNull MaterialTextView defaultConfirmButtonText,
      @NonNull MaterialCardView defaultSecondaryButton,
      @NonNull MaterialTextView defaultSecondaryButtonText, @NonNull LinearLayout alternateButtons,
      @NonNull MaterialCardView alternateConfirmButton,
      @NonNull MaterialTextView alternateConfirmButtonText,
      @NonNull MaterialCardView alternateSecondaryButton,
      @NonNull MaterialTextView alternateSecondaryButtonText) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.defaultButtons = defaultButtons;
    this.defaultConfirmButton = defaultConfirmButton;
    this.defaultConfirmButtonText = defaultConfirmButtonText;
    this.defaultSecondaryButton = defaultSecondaryButton;
    this.defaultSecondaryButtonText = defaultSecondaryButtonText;
    this.alternateButtons = alternateButtons;
    this.alternateConfirmButton = alternateConfirmButton;
    this.alternateConfirmButtonText = alternateConfirmButtonText;
    this.alternateSecondaryButton = alternateSecondaryButton;
    this.alternateSecondaryButtonText = alternateSecondaryButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes have no parent to resolve against, and
   * the result is not attached.
   */
  @NonNull
  public static DialogAuthSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects
    // rather than the parent. The optional attach is done by addView below.
    View root = inflater.inflate(R.layout.dialog_auth_simple, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthSimpleBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the failure message can name the id that stopped the block.
    int id;
    missingId: {
      // Lookups search the root's descendants in field order. A view of the wrong class under an
      // id throws ClassCastException on assignment rather than being reported as missing.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The default row and its two buttons are checked before the alternate row, so if both rows
      // are missing, the default row is reported.
      id = R.id.defaultButtons;
      LinearLayout defaultButtons = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtons == null) {
        break missingId;
      }

      id = R.id.defaultConfirmButton;
      MaterialCardView defaultConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultConfirmButton == null) {
        break missingId;
      }

      id = R.id.defaultConfirmButtonText;
      MaterialTextView defaultConfirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (defaultConfirmButtonText == null) {
        break missingId;
      }

      id = R.id.defaultSecondaryButton;
      MaterialCardView defaultSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultSecondaryButton == null) {
        break missingId;
      }

      id = R.id.defaultSecondaryButtonText;
      MaterialTextView defaultSecondaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (defaultSecondaryButtonText == null) {
        break missingId;
      }

      // The alternate row is looked up as strictly as the default one. Neither lookup is optional,
      // so a layout without it fails here.
      id = R.id.alternateButtons;
      LinearLayout alternateButtons = ViewBindings.findChildViewById(rootView, id);
      if (alternateButtons == null) {
        break missingId;
      }

      id = R.id.alternateConfirmButton;
      MaterialCardView alternateConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (alternateConfirmButton == null) {
        break missingId;
      }

      id = R.id.alternateConfirmButtonText;
      MaterialTextView alternateConfirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (alternateConfirmButtonText == null) {
        break missingId;
      }

      id = R.id.alternateSecondaryButton;
      MaterialCardView alternateSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (alternateSecondaryButton == null) {
        break missingId;
      }

      id = R.id.alternateSecondaryButtonText;
      MaterialTextView alternateSecondaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (alternateSecondaryButtonText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. A root that is not a ConstraintLayout
      // makes this cast throw.
      return new DialogAuthSimpleBinding((ConstraintLayout) rootView, title, description,
          defaultButtons, defaultConfirmButton, defaultConfirmButtonText, defaultSecondaryButton,
          defaultSecondaryButtonText, alternateButtons, alternateConfirmButton,
          alternateConfirmButtonText, alternateSecondaryButton, alternateSecondaryButtonText);
    }
    // Turns the id that failed into its package:id/name form. For example, a missing title is
    // reported by the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
