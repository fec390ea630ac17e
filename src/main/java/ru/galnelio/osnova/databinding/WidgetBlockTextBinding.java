/*
 * Wraps widget_block_text, whose root view is itself a SimpleTextView held in text and returned by
 * getRoot; binding needs no child lookups.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class WidgetBlockTextBinding implements ViewBinding {
  public final SimpleTextView text;

  public WidgetBlockTextBinding(SimpleTextView text) {
    this.text = text;
  }

  @Override
  @NonNull
  public SimpleTextView getRoot() {
    return text;
  }

  @NonNull
  public static WidgetBlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent gives only LayoutParams; addView runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_block_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockTextBinding bind(@NonNull View rootView) {
    // Null input fails with a NullPointerException named rootView; any root that is not a
    // SimpleTextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetBlockTextBinding((SimpleTextView) rootView);
  }
}
