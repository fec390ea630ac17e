package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class WidgetLceCenterErrorBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final MaterialTextView errorMessage;

  /**
   * Keeps the card root, a plain text view and the Material error message; all three are final and
   * non-null.
   */
  public WidgetLceCenterErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView textView, @NonNull MaterialTextView errorMessage) {
    this.rootView = rootView;
    this.textView = textView;
    this.errorMessage = errorMessage;
  }
}
