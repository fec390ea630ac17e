/*
 * Wraps listitem_post_feed_header, whose root view is itself a PostHeaderView. The one field holds
 * that root, and getRoot returns it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_post.view.PostHeaderView;
import ru.galnelio.osnova.R;

public final class ListitemPostFeedHeaderBinding implements ViewBinding {
  public final PostHeaderView header;

  public ListitemPostFeedHeaderBinding(PostHeaderView header) {
    this.header = header;
  }

  @Override
  @NonNull
  public PostHeaderView getRoot() {
    return header;
  }

  @NonNull
  public static ListitemPostFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached, then optionally added to parent, which must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_post_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostFeedHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are searched; the root is checked for null above and then cast, which throws
    // ClassCastException if it is not a PostHeaderView.
    return new ListitemPostFeedHeaderBinding((PostHeaderView) rootView);
  }
}
