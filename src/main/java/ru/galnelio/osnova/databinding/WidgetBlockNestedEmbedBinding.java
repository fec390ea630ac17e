/*
 * Wraps widget_block_nested_embed, whose root view is itself a TextView stored in the text field
 * and returned by getRoot.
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

public final class WidgetBlockNestedEmbedBinding implements ViewBinding {
  public final TextView text;

  public WidgetBlockNestedEmbedBinding(TextView text) {
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return text;
  }

  @NonNull
  public static WidgetBlockNestedEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.widget_block_nested_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockNestedEmbedBinding bind(@NonNull View rootView) {
    // Null input raises a NullPointerException with message rootView before the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetBlockNestedEmbedBinding((TextView) rootView);
  }
}
