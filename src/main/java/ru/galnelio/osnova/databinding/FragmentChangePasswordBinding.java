/*
 * Wraps the change password layout in an object with one final field per required view. There are
 * two parallel input groups, password and approve password, and each has an edit text, a divider
 * view and an error text view, below a toolbar. inflate produces the view tree and delegates to
 * bind. bind finds each of the seven children by id in declaration order and builds the binding
 * only if all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  @NonNull
  public final AppCompatEditText passwordEditText;

  /**
   * Typed as plain View, so bind accepts any widget with this id, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View passwordDivider;

  @NonNull
  public final MaterialTextView passwordErrorTextView;

  /**
   * Same role as passwordEditText, for the second password input. It has its own divider and error
   * text fields below.
   */
  @NonNull
  public final AppCompatEditText approvePasswordEditText;

  @NonNull
  public final View approvePasswordDivider;

  @NonNull
  public final MaterialTextView approvePasswordErrorTextView;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull AppCompatEditText passwordEditText,
      @NonNull View passwordDivider, @NonNull MaterialTextView passwordErrorTextView,
      @NonNull AppCompatEditText approvePasswordEditText, @NonNull View approvePasswordDivider,
      @NonNull MaterialTextView approvePasswordErrorTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.passwordEditText = passwordEditText;
    this.passwordDivider = passwordDivider;
    this.passwordErrorTextView = passwordErrorTextView;
    this.approvePasswordEditText = approvePasswordEditText;
    this.approvePasswordDivider = approvePasswordDivider;
    this.approvePasswordErrorTextView = approvePasswordErrorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout parameters. addView
    // then attaches it only when the caller asks, and bind still gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left early it holds
    // exactly the id that was not found. Views are checked in the order they are declared, so if
    // several are missing, only the earliest one is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordDivider;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.passwordErrorTextView;
      MaterialTextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTextView == null) {
        break missingId;
      }

      id = R.id.approvePasswordEditText;
      AppCompatEditText approvePasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (approvePasswordEditText == null) {
        break missingId;
      }

      id = R.id.approvePasswordDivider;
      View approvePasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (approvePasswordDivider == null) {
        break missingId;
      }

      id = R.id.approvePasswordErrorTextView;
      MaterialTextView approvePasswordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvePasswordErrorTextView == null) {
        break missingId;
      }

      // All seven views were found. The root cast requires the layout's top element to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here, not the
      // NullPointerException below.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, toolbar,
          passwordEditText, passwordDivider, passwordErrorTextView, approvePasswordEditText,
          approvePasswordDivider, approvePasswordErrorTextView);
    }
    // Only reached through a break. The resource name makes the failure readable, for example
    // ending in id/approvePasswordDivider when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
