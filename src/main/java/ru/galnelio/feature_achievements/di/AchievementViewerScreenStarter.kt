/*
 * Contract for composing the achievement viewer screen from its param, with one callback for going
 * back.
 */
package ru.galnelio.feature_achievements.di

import androidx.compose.runtime.Composable
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam

interface AchievementViewerScreenStarter {

    @Composable
    fun AddAchievementViewerScreen(
        param: AchievementsFragmentParam.Achievement,
        onBackClicked: () -> Unit
    )
}
