package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Same shape as the block button binding: a single MaterialButton field.
 */
public final class WidgetBlockButtonMusicBinding implements ViewBinding {
  public final MaterialButton button;

  public WidgetBlockButtonMusicBinding(MaterialButton button) {
    this.button = button;
  }
}
