/*
 * Wraps widget_block_header, whose root view is itself a SimpleTextView kept in the text field and
 * returned by getRoot.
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

public final class WidgetBlockHeaderBinding implements ViewBinding {
  public final SimpleTextView text;

  public WidgetBlockHeaderBinding(SimpleTextView text) {
    this.text = text;
  }

  @Override
  @NonNull
  public SimpleTextView getRoot() {
    return text;
  }

  @NonNull
  public static WidgetBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams during inflation; the root is added to it afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_block_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockHeaderBinding bind(@NonNull View rootView) {
    // Null input fails here with message rootView; a root that is not a SimpleTextView fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetBlockHeaderBinding((SimpleTextView) rootView);
  }
}
