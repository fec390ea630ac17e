/*
 * Wraps the widget_new_comments_v2_text layout, whose root is itself a MaterialTextView. Because
 * there are no children to find, bind only checks the root for null and casts it, and getRoot and
 * textView return the same view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetNewCommentsV2TextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textView;

  private WidgetNewCommentsV2TextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewCommentsV2TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewCommentsV2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root view itself, not parent, because attach is false; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_new_comments_v2_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewCommentsV2TextBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check bind would build a binding whose
    // views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a MaterialTextView.
    MaterialTextView textView = (MaterialTextView) rootView;

    return new WidgetNewCommentsV2TextBinding((MaterialTextView) rootView, textView);
  }
}
