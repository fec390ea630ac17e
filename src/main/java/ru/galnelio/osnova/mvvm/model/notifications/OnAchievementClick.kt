/*
 * Handles a tap on an achievement notification by first marking the notification read through
 * markNotificationAsReadFrom, then navigating to the achievements screen built from
 * AchievementsFragmentParam.New with that achievement id.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.osnova.GraphsDirections

internal suspend fun NotificationsModel.onAchievementClick(notificationId: Int, achievementId: Long) {
    markNotificationAsReadFrom(notificationId)
    val directions = AchievementsFragmentParam.New(achievementId).let { GraphsDirections.achievements(it) }
    navigate(ScreenData.ByNavDirections(directions))
}
