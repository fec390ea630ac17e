package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.LoaderAdapter;

// Builds the bookmarks list adapter; loading more calls the view model's append().
public final class BookmarksAdapterProvider implements Function0<LoaderAdapter> {
  public BookmarksAdapterProvider(BookmarksFragment bookmarksFragment) {
    this.fragment = bookmarksFragment;
  }

  @Override
  public final LoaderAdapter invoke() {
    // The reactions list passes 15 here instead.
    LoaderAdapter loaderAdapter = new LoaderAdapter(10);
    final BookmarksFragment bookmarksFragment = this.fragment;
    // The view model is looked up when more is asked for, not when the adapter is built.
    loaderAdapter.setLoadMoreCallback(() -> {
      bookmarksFragment.getViewModel().append();
      return Unit.INSTANCE;
    });
    return loaderAdapter;
  }

  public final BookmarksFragment fragment;
}
