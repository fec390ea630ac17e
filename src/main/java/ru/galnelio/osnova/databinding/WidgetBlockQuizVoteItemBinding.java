/*
 * Holds a ConstraintLayout root with a CircularProgressIndicator progress and an
 * AppCompatRadioButton radio, built directly through the constructor from existing views; getRoot
 * returns the root.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.galnelio.osnova.R;

public final class WidgetBlockQuizVoteItemBinding implements ViewBinding {
  /**
   * Private; callers get the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final CircularProgressIndicator progress;

  public final AppCompatRadioButton radio;

  /**
   * Parameters start with root, then progress, then radio, matching the field order.
   */
  public WidgetBlockQuizVoteItemBinding(ConstraintLayout rootView,
      CircularProgressIndicator progress, AppCompatRadioButton radio,
      TextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
