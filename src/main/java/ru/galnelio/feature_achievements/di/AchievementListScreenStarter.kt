/*
 * Contract for adding the achievement list screen to a composition, given its list param and
 * callbacks for one achievement, all achievements, or going back.
 */
package ru.galnelio.feature_achievements.di

import androidx.compose.runtime.Composable
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam

interface AchievementListScreenStarter {

    @Composable
    fun AddAchievementListScreen(
        param: AchievementsFragmentParam.List,
        onAchievementClicked: (userId: Long, type: AchievementType) -> Unit,
        onAllAchievementsClicked: (userId: Long) -> Unit,
        onBackClicked: () -> Unit
    )
}
