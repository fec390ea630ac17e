package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.LoaderAdapter;

// Builds the reactions list adapter; loading more calls the view model's append().
public final class BookmarkReactionsAdapterProvider implements Function0 {
  public BookmarkReactionsAdapterProvider(BookmarkReactionsFragment bookmarkReactionsFragment) {
    this.fragment = bookmarkReactionsFragment;
  }

  @Override
  public final Object invoke() {
    int companion = BookmarkReactionsFragment.companion;
    // The bookmarks list passes 10 here instead.
    LoaderAdapter loaderAdapter = new LoaderAdapter(15);
    BookmarkReactionsFragment bookmarkReactionsFragment = this.fragment;
    // Captures the view model at this moment, so getViewModel must already work when the adapter
    // is first built.
    loaderAdapter.loadMoreCallback = new BookmarkReactionsFragment$adapter$2$1$1(0, bookmarkReactionsFragment.getViewModel(), BookmarkReactionsViewModel.class, "append", "append()V", 0);
    return loaderAdapter;
  }

  public final BookmarkReactionsFragment fragment;
}
