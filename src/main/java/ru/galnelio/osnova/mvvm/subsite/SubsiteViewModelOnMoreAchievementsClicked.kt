/*
 * Navigates to the achievements list of this subsite, passing its id to the achievements
 * destination.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.osnova.GraphsDirections

internal suspend fun SubsiteViewModel.onMoreAchievementsClicked() {
    // AchievementsFragmentParam.List takes a Long id, hence the conversion.
    val action =
        GraphsDirections.achievements(AchievementsFragmentParam.List(subsiteId.toLong()))

    navigate(ScreenData.ByNavDirections(action))
}
