/*
 * Holds the dialog_message layout's root ConstraintLayout and four MaterialTextViews: title,
 * message and two text buttons. inflate builds the view tree and bind looks up the four ids in
 * order. bind then either returns a holder with final fields or throws a NullPointerException
 * naming the first id that was not found.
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

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView firstPositiveTextButton;

  @NonNull
  public final MaterialTextView secondPositiveTextButton;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView messageTextView,
      @NonNull MaterialTextView firstPositiveTextButton,
      @NonNull MaterialTextView secondPositiveTextButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
    this.firstPositiveTextButton = firstPositiveTextButton;
    this.secondPositiveTextButton = secondPositiveTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and attaching happens
    // below. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was absent.
    int id;
    missingId: {
      id = R.id.titleTextView;
      // The assignment casts to MaterialTextView, so a view of another type under this id throws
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

      id = R.id.firstPositiveTextButton;
      MaterialTextView firstPositiveTextButton = ViewBindings.findChildViewById(rootView, id);
      if (firstPositiveTextButton == null) {
        break missingId;
      }

      id = R.id.secondPositiveTextButton;
      MaterialTextView secondPositiveTextButton = ViewBindings.findChildViewById(rootView, id);
      if (secondPositiveTextButton == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogMessageBinding((ConstraintLayout) rootView, titleTextView, messageTextView,
          firstPositiveTextButton, secondPositiveTextButton);
    }
    // If messageTextView and secondPositiveTextButton are both absent, messageTextView is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
