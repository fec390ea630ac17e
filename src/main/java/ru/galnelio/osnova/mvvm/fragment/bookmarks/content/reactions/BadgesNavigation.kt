/*
 * Maps a badges navigation request, Plus or Pro, to its screen id and sends it on the navigation
 * event bus with no arguments.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

internal suspend fun BookmarkReactionsViewModel.navigateToBadge(navigation: BadgesDelegate.Navigation) {
    navigationEventBus.navigate(
        when (navigation) {
            BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
            BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
        }
    )
}
