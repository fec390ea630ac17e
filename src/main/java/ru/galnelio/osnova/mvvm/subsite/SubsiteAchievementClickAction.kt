/*
 * Handles a tap on one achievement by navigating the view model to the achievements screen.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.osnova.GraphsDirections

class SubsiteAchievementClickAction(
    private val viewModel: SubsiteViewModel,
    private val achievementId: Long
) {
    suspend operator fun invoke() {
        // The achievement is always opened with type User, whatever subsite is being viewed.
        val directions = GraphsDirections.achievements(AchievementsFragmentParam.Achievement(achievementId, AchievementType.User))
        viewModel.navigate(ScreenData.ByNavDirections(directions))
    }
}
