/*
 * Supplies, as a Kotlin Function0, a new ListAdapterWithFooter each time invoke runs. Its footer
 * callbacks point at the view model of the fragment passed to the constructor.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.ListAdapterWithFooter;

// Builds the subscribers list adapter with load-more and retry callbacks bound to the view model.
public final class SubsiteAdapterFactory implements Function0 {
   public SubsiteAdapterFactory(SubsiteSubscribersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ListAdapterWithFooter adapter = new ListAdapterWithFooter(0);
      SubsiteSubscribersFragment fragment = this.fragment;
      // getViewModel() is read at invoke time, so the fragment must already be able to return its
      // view model when the adapter is first built. The callbacks name the view model's
      // loadingMore and onRetry methods.
      adapter.onLoadMore = new SubsiteSubscribersFragment$adapter$2$1$1(0, fragment.getViewModel(), SubsiteSubscribersViewModel.class,
            "loadingMore", "loadingMore()V", 0);
      adapter.onRetry = new SubsiteSubscribersFragment$adapter$2$1$2(0, fragment.getViewModel(), SubsiteSubscribersViewModel.class,
            "onRetry", "onRetry()V", 0);
      return adapter;
   }

   public final SubsiteSubscribersFragment fragment;
}
