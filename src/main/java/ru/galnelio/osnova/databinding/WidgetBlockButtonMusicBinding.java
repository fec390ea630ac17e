/*
 * Holds one MaterialButton that is both the button field and the root given by getRoot; instances
 * are built directly through the constructor.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.galnelio.osnova.R;

public final class WidgetBlockButtonMusicBinding implements ViewBinding {
  public final MaterialButton button;

  public WidgetBlockButtonMusicBinding(MaterialButton button) {
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return button;
  }
}
