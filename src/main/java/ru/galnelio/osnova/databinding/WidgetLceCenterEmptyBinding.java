package ru.galnelio.osnova.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetLceCenterEmptyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Both fields are TextViews; the root and the message text are set once and never reassigned.
   */
  public WidgetLceCenterEmptyBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }
}
