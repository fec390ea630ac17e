/*
 * Binds a layout made of one AppCompatTextView, which is both the root and the label field.
 * inflate inflates it detached, attaches it to parent only when asked, and passes the root to
 * bind, which needs no child lookup.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class WidgetFeedSortingButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView label;

  public WidgetFeedSortingButtonBinding(@NonNull AppCompatTextView label) {
    this.label = label;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return label;
  }

  @NonNull
  public static WidgetFeedSortingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_feed_sorting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedSortingButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WidgetFeedSortingButtonBinding((AppCompatTextView) rootView);
  }
}
