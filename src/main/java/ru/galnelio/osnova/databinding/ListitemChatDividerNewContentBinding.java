/*
 * Binds listitem_chat_divider_new_content, a ConstraintLayout that holds two plain View dividers.
 * inflate produces the root detached, adds it to parent on request and calls bind. bind must find
 * bottomDivider and then topDivider.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemChatDividerNewContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup with no cast
   * failure.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  public ListitemChatDividerNewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChatDividerNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_chat_divider_new_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChatDividerNewContentBinding bind(@NonNull View rootView) {
    int id;
    // bottomDivider is checked before topDivider, so with both absent the message names
    // bottomDivider.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ListitemChatDividerNewContentBinding((ConstraintLayout) rootView, bottomDivider, topDivider);
    }
    // The resource name is looked up only on this error path, so a successful bind never reads
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
