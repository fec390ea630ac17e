/*
 * Wraps widget_block_unsupported, whose root view is itself a TextView kept in text and returned
 * by getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class WidgetBlockUnsupportedBinding implements ViewBinding {
  public final TextView text;

  public WidgetBlockUnsupportedBinding(TextView text) {
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return text;
  }

  @NonNull
  public static WidgetBlockUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_block_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockUnsupportedBinding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException with message rootView; a root that is not a
    // TextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetBlockUnsupportedBinding((TextView) rootView);
  }
}
