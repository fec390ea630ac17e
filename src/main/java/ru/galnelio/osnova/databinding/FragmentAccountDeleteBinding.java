/*
 * Binds an inflated account-deletion layout to typed fields for its card, icon and toolbar. bind
 * checks the three children in the order card, icon, toolbar and stops at the first one missing.
 * Only then does it cast the root and build the binding.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.osnova.R;

public final class FragmentAccountDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SimpleToolbar toolbar;

  public FragmentAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView iconView,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each step first writes the id and then looks it up, so a break always leaves id pointing at
    // the child that was absent.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor only stores the references as passed and does no checks of its own. Direct
      // callers must supply non-null views, as the annotations state.
      return new FragmentAccountDeleteBinding((ConstraintLayout) rootView, cardView, iconView, toolbar);
    }
    // Error path: it converts the failing id into a resource name and throws NullPointerException
    // with it, so no partly built binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
