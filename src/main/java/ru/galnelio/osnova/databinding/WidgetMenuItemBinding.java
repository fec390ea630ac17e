package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.menu.MenuItemView;

/**
 * ViewBinding for {@link ru.galnelio.osnova.view.widget.menu.MenuItemView MenuItemView}.
 */
public final class WidgetMenuItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Built for a MenuItemView; icon and title are final, so each inflated item needs its own
   * binding.
   */
  public WidgetMenuItemBinding(@NonNull MenuItemView rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.icon = icon;
    this.title = title;
  }
}
