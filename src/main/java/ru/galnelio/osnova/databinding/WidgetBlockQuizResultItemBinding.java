/*
 * Holds a ConstraintLayout root with a LinearProgressIndicator progress and a TextView percent.
 * Holders are made directly with the constructor from existing views, and getRoot returns the
 * root.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.galnelio.osnova.R;

public final class WidgetBlockQuizResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor takes progress before percent, the reverse of these field declarations.
   */
  public final TextView percent;

  public final LinearProgressIndicator progress;

  public WidgetBlockQuizResultItemBinding(ConstraintLayout rootView,
      LinearProgressIndicator progress, TextView percent,
      TextView title, AppCompatImageView winnerIcon) {
    this.rootView = rootView;
    this.progress = progress;
    this.percent = percent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
