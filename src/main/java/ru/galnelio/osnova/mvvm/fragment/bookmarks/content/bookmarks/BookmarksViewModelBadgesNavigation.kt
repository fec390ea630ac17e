/*
 * Maps a badges navigation value to a screen id and asks the bookmarks view model to navigate
 * there.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

internal class BookmarksViewModelBadgesNavigation(
    navigation: BadgesDelegate.Navigation,
    model: BookmarksViewModel
) {
    private val navigation = navigation
    private val model = model

    suspend fun run() {
        model.navigate(
            when (navigation) {
                BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.V7)
                BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.q8)
            }
        )
    }
}
