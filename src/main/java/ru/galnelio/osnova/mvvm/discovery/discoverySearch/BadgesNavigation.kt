/*
 * Maps a badge navigation choice to its fragment destination, opened with null arguments, and
 * sends it through the view model's navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

suspend fun DiscoverySearchViewModel.navigateBadges(navigation: BadgesDelegate.Navigation) {
    val destination =
        when (navigation) {
            BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
            BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
        }
    navigationEventBus.navigate(destination)
}
