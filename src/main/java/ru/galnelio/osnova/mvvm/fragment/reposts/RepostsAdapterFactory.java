/*
 * Builds a ListAdapterWithFooter for RepostsFragment when invoked as a Kotlin Function0. Its
 * load-more callback is an ActionDispatcher over the fragment, and its retry callback calls the
 * fragment's RepostsViewModel.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.ListAdapterWithFooter;

import unnamed.ActionDispatcher;

public final class RepostsAdapterFactory implements Function0 {
   public RepostsAdapterFactory(RepostsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ListAdapterWithFooter adapter = new ListAdapterWithFooter();
      adapter.setOnLoadMore((Function0) new ActionDispatcher(13, fragment));
      // The ViewModel is read once, here, so retries always reach the instance present when the
      // adapter was built.
      RepostsViewModel viewModel = fragment.getViewModel();
      adapter.setOnRetry(() -> {
         viewModel.loadingMore();
         return kotlin.Unit.INSTANCE;
      });
      return adapter;
   }

   public final RepostsFragment fragment;
}
