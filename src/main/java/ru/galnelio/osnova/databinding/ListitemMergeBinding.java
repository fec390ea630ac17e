/*
 * Wraps the listitem_merge layout, whose root is a LinearLayoutCompat with no bound children;
 * inflate creates it, and bind checks it for null and casts it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemMergeBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public ListitemMergeBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached during inflation; whether it is attached is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.listitem_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMergeBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with message rootView
    // rather than passing null into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListitemMergeBinding((LinearLayoutCompat) rootView);
  }
}
