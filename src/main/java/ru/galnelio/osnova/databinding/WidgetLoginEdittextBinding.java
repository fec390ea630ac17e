package ru.galnelio.osnova.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetLoginEdittextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText input;

  /**
   * Holds the container FrameLayout and the input EditText; neither reference can be reassigned
   * after construction.
   */
  public WidgetLoginEdittextBinding(@NonNull FrameLayout container, @NonNull EditText input) {
    this.container = container;
    this.input = input;
  }
}
