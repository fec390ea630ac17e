/*
 * Maps a badges navigation choice to a screen and passes it to RepostsViewModel.navigate, opening
 * plusFragment or proFragment with no arguments.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

class BadgesNavigationAction(
    private val navigation: BadgesDelegate.Navigation,
    private val viewModel: RepostsViewModel
) {
    suspend fun run() {
        // The when must cover every Navigation case to compile, so a new case needs its own screen
        // here.
        val screen = when (navigation) {
            BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
            BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
        }
        viewModel.navigate(screen)
    }
}
