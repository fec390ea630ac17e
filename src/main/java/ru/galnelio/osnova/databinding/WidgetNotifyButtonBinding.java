package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class WidgetNotifyButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * The card itself is the only exposed view, set once.
   */
  public WidgetNotifyButtonBinding(@NonNull MaterialCardView card) {
    this.card = card;
  }
}
