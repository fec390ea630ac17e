/*
 * Binds a list-item layout whose only view is its MaterialTextView root; inflate creates a new row
 * and bind wraps an existing view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemDiscoverySectionHeaderBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final MaterialTextView textView;

  private ListitemDiscoverySectionHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoverySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. addView does the attaching, and throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.listitem_discovery_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoverySectionHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so null is rejected explicitly; any other
    // non-MaterialTextView root throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView textView = (MaterialTextView) rootView;

    return new ListitemDiscoverySectionHeaderBinding((MaterialTextView) rootView, textView);
  }
}
