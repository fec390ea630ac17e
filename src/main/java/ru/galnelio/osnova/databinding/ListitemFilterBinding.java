package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListitemFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView label;

  /**
   * Takes the ConstraintLayout root, the AppCompatImageView icon and the MaterialTextView label.
   * The caller supplies all three, and they are kept unchanged in final fields.
   */
  public ListitemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
