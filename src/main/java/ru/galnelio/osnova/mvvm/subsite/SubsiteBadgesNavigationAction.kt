/*
 * Maps a badges navigation request to a screen and asks the view model to navigate there.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.R

class SubsiteBadgesNavigationAction(
    private val viewModel: SubsiteViewModel,
    private val navigation: BadgesDelegate.Navigation
) {
    suspend operator fun invoke() {
        viewModel.navigate(
            when (navigation) {
                BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
                BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
            }
        )
    }
}
