/*
 * Wraps the listitem_comments_add layout, whose ConstraintLayout root has no bound children, so
 * only the root is stored. inflate creates it detached, adds it to parent when asked and calls
 * bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemCommentsAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ListitemCommentsAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_comments_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentsAddBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this null test and the cast below are the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ListitemCommentsAddBinding((ConstraintLayout) rootView);
  }
}
