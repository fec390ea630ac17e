package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;

/**
 * Fields are public and final; the constructor does no lookup, so the caller decides which views
 * fill cardView, iconView and toolbar.
 */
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
}
