/*
 * Contract for composing the new-achievement screen from its param, with callbacks reporting a
 * userId or a request to go back.
 */
package ru.galnelio.feature_achievements.di

import androidx.compose.runtime.Composable
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam

interface NewAchievementScreenStarter {

    @Composable
    fun AddNewAchievementScreen(
        param: AchievementsFragmentParam.New,
        onUserAchievementsClicked: (userId: Long) -> Unit,
        onBackClicked: () -> Unit
    )
}
