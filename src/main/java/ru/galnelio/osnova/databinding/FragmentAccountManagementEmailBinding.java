package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;

/**
 * Unlike most bindings here this one has no rootView field, so code that needs the root must keep
 * its own reference to it.
 */
public final class FragmentAccountManagementEmailBinding implements ViewBinding {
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
    this.labelView = labelView;
    this.emailInput = emailInput;
    this.divider = divider;
    this.toolbar = toolbar;
  }
}
