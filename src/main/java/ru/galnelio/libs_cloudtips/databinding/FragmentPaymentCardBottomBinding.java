/*
 * Wraps the root of the fragment_payment_card_bottom layout. bind looks up no child views, so the
 * binding holds only the root, which inflate creates and bind casts.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.libs_cloudtips.R;

public final class FragmentPaymentCardBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPaymentCardBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false, so the inflater does not attach the view; the explicit add below lets the method
    // return the new root, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentPaymentCardBottomBinding((ConstraintLayout) rootView);
  }
}
