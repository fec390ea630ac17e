/*
 * Wraps the dialog_fragment_complaint layout in a holder with typed references to its root
 * ConstraintLayout, a RadioGroup, and two card views that each have a text view. Both inflate
 * overloads end in bind. bind resolves every required id once, in a fixed order, and then either
 * returns a holder whose fields never change or throws, naming the first id it could not find.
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
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogFragmentComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup reasonsGroup;

  @NonNull
  public final MaterialCardView cancelButton;

  @NonNull
  public final MaterialTextView cancelButtonText;

  @NonNull
  public final MaterialCardView confirmButton;

  @NonNull
  public final MaterialTextView confirmButtonText;

  private DialogFragmentComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup reasonsGroup, @NonNull MaterialCardView cancelButton,
      @NonNull MaterialTextView cancelButtonText, @NonNull MaterialCardView confirmButton,
      @NonNull MaterialTextView confirmButtonText) {
    this.rootView = rootView;
    this.reasonsGroup = reasonsGroup;
    this.cancelButton = cancelButton;
    this.cancelButtonText = cancelButtonText;
    this.confirmButton = confirmButton;
    this.confirmButtonText = confirmButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies the root's layout params and
    // attaching happens below. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentComplaintBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break the code below the labeled block knows which view
    // was absent.
    int id;
    missingId: {
      id = R.id.reasonsGroup;
      RadioGroup reasonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsGroup == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialCardView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonText;
      MaterialTextView cancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonText == null) {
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

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogFragmentComplaintBinding((ConstraintLayout) rootView, reasonsGroup,
          cancelButton, cancelButtonText, confirmButton, confirmButtonText);
    }
    // Only the first gap is reported. If both cancelButton and confirmButton are absent,
    // cancelButton's id is checked first and is the one named. getResourceName gives the id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
