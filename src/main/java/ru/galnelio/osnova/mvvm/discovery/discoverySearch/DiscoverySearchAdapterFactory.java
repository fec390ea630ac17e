/*
 * Supplies, on each invoke(), a new footer list adapter for DiscoverySearchFragment. The load-more
 * hook dispatches through a FragmentActionDispatcher holding the fragment, and the retry hook is a
 * bound reference to the view model's loadingMore().
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.adapter.ListAdapterWithFooter;

import unnamed.FragmentActionDispatcher;

public final class DiscoverySearchAdapterFactory implements Function0 {
    public final DiscoverySearchFragment fragment;

    public DiscoverySearchAdapterFactory(DiscoverySearchFragment discoverySearchFragment) {
        this.fragment = discoverySearchFragment;
    }

    @Override
    public final Object invoke() {
        ListAdapterWithFooter listAdapterWithFooter = new ListAdapterWithFooter(0);
        listAdapterWithFooter.onLoadMore = new FragmentActionDispatcher(24, this.fragment);
        // getViewModel() is evaluated when invoke runs, not in the constructor, so the fragment's
        // view model must be obtainable at that point.
        listAdapterWithFooter.onRetry = new DiscoverySearchFragment$adapter$2$1$2(0, this.fragment.getViewModel(), DiscoverySearchViewModel.class, "loadingMore", "loadingMore()V", 0);
        return listAdapterWithFooter;
    }
}
