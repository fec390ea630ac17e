package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.LoaderAdapter;

// Builds the bookmarks list adapter; loading more calls the view model's append().
public final class BookmarksAdapterProvider implements Function0 {
  public BookmarksAdapterProvider(BookmarksFragment bookmarksFragment) {
    this.fragment = bookmarksFragment;
  }

  @Override
  public final Object invoke() {
    BookmarksFragment.Companion companion = BookmarksFragment.companion;
    // The reactions list passes 15 here instead.
    LoaderAdapter loaderAdapter = new LoaderAdapter(10);
    BookmarksFragment bookmarksFragment = this.fragment;
    // Bound to the view model returned now; the fragment must be able to supply it when invoke
    // runs.
    loaderAdapter.loadMoreCallback = new BookmarksFragment$adapter$2$1$1(0, bookmarksFragment.getViewModel(), BookmarksViewModel.class, "append", "append()V", 0);
    return loaderAdapter;
  }

  public final BookmarksFragment fragment;
}
