package ru.galnelio.osnova.databinding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class WidgetAdultEntryBinding implements ViewBinding {
  public final MaterialButton button;

  public final LinearLayout container;

  public final MaterialTextView title;

  /**
   * Order matters: three MaterialButton arguments share a type, and only the second argument
   * becomes the button field.
   */
  public WidgetAdultEntryBinding(CardView rootView, MaterialTextView title,
      MaterialButton button, MaterialButton footerButton,
      LinearLayout container, MaterialButton secondaryButton) {
    this.title = title;
    this.button = button;
    this.container = container;
  }
}
