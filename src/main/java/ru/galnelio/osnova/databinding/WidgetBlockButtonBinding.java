package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds one MaterialButton; no separate root field is held.
 */
public final class WidgetBlockButtonBinding implements ViewBinding {
  public final MaterialButton button;

  public WidgetBlockButtonBinding(MaterialButton button) {
    this.button = button;
  }
}
