/*
 * Wraps widget_preference_space, whose root FrameLayout is the whole layout. bind only rejects
 * null and casts, with no child lookups, and spaceView and getRoot return the same view.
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

public final class WidgetPreferenceSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout spaceView;

  private WidgetPreferenceSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPreferenceSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreferenceSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attach is false; adding it to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_preference_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreferenceSpaceBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check keeps bind from returning a binding with null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout spaceView = (FrameLayout) rootView;

    return new WidgetPreferenceSpaceBinding((FrameLayout) rootView, spaceView);
  }
}
