package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.LoaderAdapter;

// Builds the reactions list adapter; loading more calls the view model's append().
public final class BookmarkReactionsAdapterProvider implements Function0<LoaderAdapter> {
  public BookmarkReactionsAdapterProvider(BookmarkReactionsFragment bookmarkReactionsFragment) {
    this.fragment = bookmarkReactionsFragment;
  }

  @Override
  public final LoaderAdapter invoke() {
    // The bookmarks list passes 10 here instead.
    LoaderAdapter loaderAdapter = new LoaderAdapter(15);
    final BookmarkReactionsFragment bookmarkReactionsFragment = this.fragment;
    // The view model is looked up when more is asked for, not when the adapter is built.
    loaderAdapter.setLoadMoreCallback(() -> {
      bookmarkReactionsFragment.getViewModel().append();
      return Unit.INSTANCE;
    });
    return loaderAdapter;
  }

  public final BookmarkReactionsFragment fragment;
}
