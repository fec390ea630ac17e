/*
 * Wraps the listitem_loading layout around its FrameLayout root. No children are resolved, so
 * inflate and bind only create, optionally attach, and cast the root.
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

public final class ListitemLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ListitemLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's LayoutParams apply; addView below runs only when
    // attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout makes this cast throw.
    return new ListitemLoadingBinding((FrameLayout) rootView);
  }
}
