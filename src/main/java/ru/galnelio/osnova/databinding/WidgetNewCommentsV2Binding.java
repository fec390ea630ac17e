package ru.galnelio.osnova.databinding;

import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class WidgetNewCommentsV2Binding implements ViewBinding {
  @NonNull
  public final TextSwitcher commentsSwitcher;

  /**
   * Exposes the TextSwitcher for the card; its reference is fixed once constructed and non-null.
   */
  public WidgetNewCommentsV2Binding(@NonNull MaterialCardView rootView,
      @NonNull TextSwitcher commentsSwitcher) {
    this.commentsSwitcher = commentsSwitcher;
  }
}
