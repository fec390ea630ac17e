/*
 * Enum with three screen kinds for the achievement list, with no fields or logic.
 */
package ru.galnelio.feature_achievements.model

enum class AchievementListScreenType {
    MY_ACHIEVEMENTS, OTHER_USER_ACHIEVEMENTS, ALL_ACHIEVEMENTS
}
