package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the single text label; the reference never changes after construction.
 */
public final class WidgetFeedSortingButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView label;

  public WidgetFeedSortingButtonBinding(@NonNull AppCompatTextView label) {
    this.label = label;
  }
}
