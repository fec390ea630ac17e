/*
 * Empty provider that the injector can build through its no-argument constructor.
 */
package ru.galnelio.osnova.mvvm.discovery.provider;

import javax.inject.Inject;

public final class DiscoverySearchHistoryListItemsProvider {
    @Inject
    public DiscoverySearchHistoryListItemsProvider() {
    }
}
