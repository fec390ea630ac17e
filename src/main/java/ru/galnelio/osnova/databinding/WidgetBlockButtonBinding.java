/*
 * Wraps widget_block_button, whose root view is itself a MaterialButton; the button field and
 * getRoot both refer to that root.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.galnelio.osnova.R;

public final class WidgetBlockButtonBinding implements ViewBinding {
  public final MaterialButton button;

  public WidgetBlockButtonBinding(MaterialButton button) {
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return button;
  }

  @NonNull
  public static WidgetBlockButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_block_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockButtonBinding bind(@NonNull View rootView) {
    // Null input raises a NullPointerException named rootView; a root that is not a MaterialButton
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetBlockButtonBinding((MaterialButton) rootView);
  }
}
