/*
 * Binds listitem_feed_sorting, whose root is itself a FeedSortingView, so the binding holds just
 * that view. inflate creates it detached, adds it to parent when asked and calls bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.FeedSortingView;

public final class ListitemFeedSortingBinding implements ViewBinding {
  @NonNull
  public final FeedSortingView rootView;

  public ListitemFeedSortingBinding(@NonNull FeedSortingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedSortingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeedSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_feed_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeedSortingBinding bind(@NonNull View rootView) {
    // Together with the cast below, this is the only check, since nothing beneath the root is
    // bound.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's top view must be a FeedSortingView; otherwise ClassCastException is thrown.
    return new ListitemFeedSortingBinding((FeedSortingView) rootView);
  }
}
