/*
 * Binds an inflated email-management layout. bind takes the root and finds a label, an email
 * input, a divider and a toolbar, in that order. It either returns a binding holding them or
 * throws, naming the first missing id. The root is held privately and is reached through getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentAccountManagementEmailBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so getRoot is the way out for callers; it returns this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleToolbar toolbar;

  // The root view is accepted but not kept.
  public FragmentAccountManagementEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelView, @NonNull AppCompatEditText emailInput, @NonNull View divider,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.emailInput = emailInput;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagementEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so a view of any type with this id satisfies the
      // check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new FragmentAccountManagementEmailBinding((ConstraintLayout) rootView, labelView, emailInput, divider, toolbar);
    }
    // id names the first lookup that failed, since every later assignment was skipped by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
