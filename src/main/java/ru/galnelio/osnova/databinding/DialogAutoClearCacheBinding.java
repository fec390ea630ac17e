/*
 * Binds the dialog_auto_clear_cache layout: four radio buttons and a close text view under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind finds the
 * five views by id and builds the binding through the private constructor, or throws with the
 * resource name of the first id it could not find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogAutoClearCacheBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton neverButton;

  @NonNull
  public final MaterialRadioButton oneDayButton;

  @NonNull
  public final MaterialRadioButton threeDaysButton;

  @NonNull
  public final MaterialRadioButton oneWeekButton;

  @NonNull
  public final MaterialTextView closeButton;

  /**
   * The constructor is private, so instances come only from bind, after all five views were found.
   */
  private DialogAutoClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton neverButton, @NonNull MaterialRadioButton oneDayButton,
      @NonNull MaterialRadioButton threeDaysButton, @NonNull MaterialRadioButton oneWeekButton,
      @NonNull MaterialTextView closeButton) {
    this.rootView = rootView;
    this.neverButton = neverButton;
    this.oneDayButton = oneDayButton;
    this.threeDaysButton = threeDaysButton;
    this.oneWeekButton = oneWeekButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root for bind. A true
   * attachToParent then adds that root by hand, which needs a non-null parent.
   */
  @NonNull
  public static DialogAutoClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auto_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoClearCacheBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it names the missing view.
    int id;
    missingId: {
      // The four radio buttons are found in field order, then closeButton. The first id not found
      // is the one reported, and a view of another class throws ClassCastException.
      id = R.id.neverButton;
      MaterialRadioButton neverButton = ViewBindings.findChildViewById(rootView, id);
      if (neverButton == null) {
        break missingId;
      }

      id = R.id.oneDayButton;
      MaterialRadioButton oneDayButton = ViewBindings.findChildViewById(rootView, id);
      if (oneDayButton == null) {
        break missingId;
      }

      id = R.id.threeDaysButton;
      MaterialRadioButton threeDaysButton = ViewBindings.findChildViewById(rootView, id);
      if (threeDaysButton == null) {
        break missingId;
      }

      id = R.id.oneWeekButton;
      MaterialRadioButton oneWeekButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. A root that is not a ConstraintLayout
      // makes this cast throw.
      return new DialogAutoClearCacheBinding((ConstraintLayout) rootView, neverButton, oneDayButton,
          threeDaysButton, oneWeekButton, closeButton);
    }
    // The failing id becomes its package:id/name form, so a missing closeButton is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
