package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.IconCountView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.IconCountView IconCountView}.
 */
public final class WidgetIconCountBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Built for an IconCountView; keeps the count text and icon, both final, so rebinding needs a
   * new instance.
   */
  public WidgetIconCountBinding(@NonNull IconCountView rootView,
      @NonNull AppCompatTextView countText, @NonNull AppCompatImageView icon) {
    this.countText = countText;
    this.icon = icon;
  }
}
