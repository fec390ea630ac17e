/*
 * Builds a holder for the dialog_fragment_gif_autoplay layout: a RadioGroup with three
 * MaterialRadioButtons, plus two card views that each have a text view. The one-argument inflate
 * defers to the three-argument one, which inflates and passes the root to bind. bind resolves the
 * eight ids in declaration order and returns a holder with final fields, or throws naming the
 * first id it could not find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogFragmentGifAutoplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * The views under option_always, option_wifi_only and option_never fill these camelCase fields.
   * Each is searched for from rootView, not from optionGroup.
   */
  @NonNull
  public final MaterialRadioButton optionAlways;

  @NonNull
  public final MaterialRadioButton optionWifiOnly;

  @NonNull
  public final MaterialRadioButton optionNever;

  @NonNull
  public final MaterialCardView actionButton;

  @NonNull
  public final MaterialTextView actionButtonText;

  @NonNull
  public final MaterialCardView closeButton;

  @NonNull
  public final MaterialTextView closeButtonText;

  private DialogFragmentGifAutoplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup optionGroup, @NonNull MaterialRadioButton optionAlways,
      @NonNull MaterialRadioButton optionWifiOnly, @NonNull MaterialRadioButton optionNever,
      @NonNull MaterialCardView actionButton, @NonNull MaterialTextView actionButtonText,
      @NonNull MaterialCardView closeButton, @NonNull MaterialTextView closeButtonText) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.optionAlways = optionAlways;
    this.optionWifiOnly = optionWifiOnly;
    this.optionNever = optionNever;
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.closeButton = closeButton;
    this.closeButtonText = closeButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGifAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGifAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, though a given parent still supplies the
    // root's layout params. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_gif_autoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGifAutoplayBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.optionGroup;
      // The assignment casts to RadioGroup, so a view of another type under this id throws
      // ClassCastException rather than reaching the missing-id path.
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.option_always;
      MaterialRadioButton optionAlways = ViewBindings.findChildViewById(rootView, id);
      if (optionAlways == null) {
        break missingId;
      }

      id = R.id.option_wifi_only;
      MaterialRadioButton optionWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (optionWifiOnly == null) {
        break missingId;
      }

      id = R.id.option_never;
      MaterialRadioButton optionNever = ViewBindings.findChildViewById(rootView, id);
      if (optionNever == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialCardView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonText;
      MaterialTextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialCardView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonText;
      MaterialTextView closeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new DialogFragmentGifAutoplayBinding((ConstraintLayout) rootView, optionGroup,
          optionAlways, optionWifiOnly, optionNever, actionButton, actionButtonText, closeButton,
          closeButtonText);
    }
    // If actionButton and closeButton are both absent, actionButton is checked first, so its name
    // is the one reported. getResourceName gives that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
