/*
 * Wraps a single MaterialCardView that serves both as the public card field and as the root
 * returned by getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.osnova.R;

public final class WidgetNotifyButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  public WidgetNotifyButtonBinding(@NonNull MaterialCardView card) {
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return card;
  }
}
