/*
 * Wraps the listitem_loader layout, whose FrameLayout root has no looked-up children, so binding
 * reduces to a null check and a cast.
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

public final class ListitemLoaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ListitemLoaderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a FrameLayout.
    return new ListitemLoaderBinding((FrameLayout) rootView);
  }
}
