/*
 * Wraps listitem_space, whose root is a plain View held in the space field. bind only checks for
 * null, and getRoot returns that same view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemSpaceBinding implements ViewBinding {
  public final View space;

  public ListitemSpaceBinding(View space) {
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return space;
  }

  @NonNull
  public static ListitemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; added to parent only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSpaceBinding bind(@NonNull View rootView) {
    // Null input fails with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListitemSpaceBinding((View) rootView);
  }
}
