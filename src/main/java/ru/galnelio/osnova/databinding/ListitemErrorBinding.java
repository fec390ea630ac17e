/*
 * Binds listitem_error, a FrameLayout that is also exposed as content, with no children looked up.
 * inflate builds it detached, adds it to parent only when attachToParent is true and then calls
 * bind.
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

public final class ListitemErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Always the same instance as rootView.
   */
  @NonNull
  public final FrameLayout content;

  public ListitemErrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemErrorBinding bind(@NonNull View rootView) {
    // With no child IDs, a null root is the only case that gets a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout content = (FrameLayout) rootView;
    return new ListitemErrorBinding((FrameLayout) rootView, content);
  }
}
