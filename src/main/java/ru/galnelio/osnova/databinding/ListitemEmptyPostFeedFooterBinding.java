/*
 * Wraps listitem_empty_post_feed_footer, whose root is typed only as View, so a root of any class
 * is accepted and nothing below it is bound. inflate creates it detached, adds it to parent when
 * asked and calls bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemEmptyPostFeedFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListitemEmptyPostFeedFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEmptyPostFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_empty_post_feed_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEmptyPostFeedFooterBinding bind(@NonNull View rootView) {
    // This is the only check: with no children and no narrower root type, any non-null view yields
    // a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast to View has no effect, since rootView already has that type.
    return new ListitemEmptyPostFeedFooterBinding((View) rootView);
  }
}
