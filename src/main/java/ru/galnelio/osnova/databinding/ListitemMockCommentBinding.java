/*
 * Wraps the listitem_mock_comment layout, whose root is itself a MockCommentView, so bind does no
 * ID lookups and the root and comment fields both refer to that one view.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.MockCommentView;

public final class ListitemMockCommentBinding implements ViewBinding {
  @NonNull
  private final MockCommentView root;

  @NonNull
  public final MockCommentView comment;

  @NonNull
  public static ListitemMockCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMockCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_mock_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMockCommentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null rootView is rejected directly with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than MockCommentView fails here with ClassCastException.
    MockCommentView comment = (MockCommentView) rootView;

    return new ListitemMockCommentBinding((MockCommentView) rootView, comment);
  }

  private ListitemMockCommentBinding(@NonNull MockCommentView root,
      @NonNull MockCommentView comment) {
    this.root = root;
    this.comment = comment;
  }

  @Override
  @NonNull
  public MockCommentView getRoot() {
    return root;
  }
}
