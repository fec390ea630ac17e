/*
 * Gives typed access to the listitem_rate_app layout: two text views, two MaterialButtons and an
 * image view under a ConstraintLayout root. inflate builds the tree and defers to bind, which
 * finds each required child by ID. The holder is returned only when all five are found; a missing
 * one raises a NullPointerException that names it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final MaterialButton buttonNo;

  /**
   * Typed as an AppCompatImageView, not a button. The view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView buttonClose;

  private ListitemRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull MaterialTextView description,
      @NonNull MaterialButton buttonYes, @NonNull MaterialButton buttonNo,
      @NonNull AppCompatImageView buttonClose) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.buttonYes = buttonYes;
    this.buttonNo = buttonNo;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so inflate's return value is this layout's
    // root. The optional manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, description, buttonYes, buttonNo, buttonClose, and id holds the last ID
    // sought. If buttonYes is missing, the error names buttonYes even when buttonNo is missing
    // too.
    missingId: {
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

      id = R.id.buttonYes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new ListitemRateAppBinding((ConstraintLayout) rootView, title, description, buttonYes,
          buttonNo, buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
