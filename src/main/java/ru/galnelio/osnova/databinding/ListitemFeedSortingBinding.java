package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.widget.FeedSortingView;

/**
 * The root is itself a FeedSortingView, so getRoot() hands back that widget directly.
 */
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
}
