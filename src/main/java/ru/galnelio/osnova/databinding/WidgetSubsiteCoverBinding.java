/*
 * Wraps the widget_subsite_cover layout and exposes only its FrameLayout root, so bind skips child
 * lookups. It fails only on a null root or on a root of another type. inflate creates the tree
 * detached, adds it to parent when asked, and then binds it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class WidgetSubsiteCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetSubsiteCoverBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubsiteCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_subsite_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubsiteCoverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new WidgetSubsiteCoverBinding((FrameLayout) rootView);
  }
}
