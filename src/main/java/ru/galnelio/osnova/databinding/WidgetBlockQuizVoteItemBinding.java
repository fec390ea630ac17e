package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WidgetBlockQuizVoteItemBinding implements ViewBinding {
  public final CircularProgressIndicator progress;

  public final AppCompatRadioButton radio;

  /**
   * Order is root, progress, radio, title. Each argument has a distinct type, so the compiler
   * rejects a misordered call.
   */
  public WidgetBlockQuizVoteItemBinding(ConstraintLayout rootView,
      CircularProgressIndicator progress, AppCompatRadioButton radio,
      TextView title) {
    this.progress = progress;
    this.radio = radio;
  }
}
