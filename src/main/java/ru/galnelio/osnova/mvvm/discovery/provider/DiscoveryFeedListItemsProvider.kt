package ru.galnelio.osnova.mvvm.discovery.provider

import javax.inject.Inject

import ru.galnelio.osnova.mvvm.companies.provider.CategoryChipsListItemProvider

/**
 * Only injection wiring; the chips provider is a plain constructor parameter, never stored as a
 * field.
 */
class DiscoveryFeedListItemsProvider @Inject constructor(
    private val discoveryPostListItemsProvider: DiscoveryPostListItemsProvider,
    private val discoverySubsiteItemListItemsProvider: DiscoverySubsiteItemListItemsProvider,
    categoryChipsListItemProvider: CategoryChipsListItemProvider
)
