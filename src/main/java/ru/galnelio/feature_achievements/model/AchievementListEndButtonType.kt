/*
 * Enum with three end-button kinds; NONE is one of them, and the enum carries no fields.
 */
package ru.galnelio.feature_achievements.model

enum class AchievementListEndButtonType {
    MY_ACHIEVEMENTS, ALL_ACHIEVEMENTS, NONE
}
