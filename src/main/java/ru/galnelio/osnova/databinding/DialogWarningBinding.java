/*
 * Wraps the dialog_warning layout: a root ConstraintLayout holding four MaterialTextViews for the
 * title, the message, a positive button and a negative button. inflate creates the view tree and
 * bind resolves the four ids in a fixed order. bind either builds a holder with final fields or
 * throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView positiveTextButton;

  @NonNull
  public final MaterialTextView negativeTextButton;

  private DialogWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView messageTextView,
      @NonNull MaterialTextView positiveTextButton, @NonNull MaterialTextView negativeTextButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
    this.positiveTextButton = positiveTextButton;
    this.negativeTextButton = negativeTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params and attaching happens below. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    int id;
    // Holds the current lookup's id so that, after a break, the throw reports the missing view.
    missingId: {
      id = R.id.titleTextView;
      // The assignment casts to MaterialTextView, so a view of another class under this id throws
      // ClassCastException.
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.positiveTextButton;
      MaterialTextView positiveTextButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextButton == null) {
        break missingId;
      }

      id = R.id.negativeTextButton;
      MaterialTextView negativeTextButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeTextButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogWarningBinding((ConstraintLayout) rootView, titleTextView, messageTextView,
          positiveTextButton, negativeTextButton);
    }
    // If positiveTextButton and negativeTextButton are both missing, positiveTextButton is named
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
