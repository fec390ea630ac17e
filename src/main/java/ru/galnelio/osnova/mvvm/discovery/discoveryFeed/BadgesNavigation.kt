/*
 * Turns a badge navigation request into a screen destination and sends it through the view model's
 * navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

suspend fun DiscoveryFeedViewModel.navigateToBadge(navigation: BadgesDelegate.Navigation) {
    // The when covers Plus and Pro; both open by id with null arguments.
    val screenData = when (navigation) {
        BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
        BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
    }
    navigationEventBus.navigate(screenData)
}
