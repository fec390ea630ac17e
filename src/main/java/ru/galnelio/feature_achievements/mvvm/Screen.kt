/*
 * Builds navigation routes and typed argument lists for the achievement screens. Each subclass
 * fills its route string from its own properties, and Destination holds the matching route
 * patterns with placeholders. The companion navArguments helpers declare arguments whose names
 * match those placeholders, using caller-supplied defaults. NewAchievement passes a null
 * destination and has only a protected constructor, so code can reach it only through the
 * Destination pattern.
 */
package ru.galnelio.feature_achievements.mvvm

import androidx.navigation.NavType
import androidx.navigation.navArgument

import ru.galnelio.domain_achievements.model.AchievementType

sealed class Screen(val destination: String?) {
    /**
     * For example, userId 42 yields "achievement_list/42", which fills the {userId} slot of
     * ACHIEVEMENT_LIST.
     */
    data class AchievementList(val userId: Long) : Screen("achievement_list/$userId") {
        companion object {
            fun navArguments(userId: Long) = listOf(
                navArgument("userId") {
                    type = NavType.LongType
                    defaultValue = userId
                }
            )
        }
    }
    data class AchievementViewer(
        val achievementId: Long,
        val achievementType: AchievementType
    ) : Screen("achievement_viewer/$achievementId/$achievementType") {
        companion object {
            fun navArguments(
                achievementId: Long,
                achievementType: String?
            ) = listOf(
                navArgument("achievementId") {
                    type = NavType.LongType
                    defaultValue = achievementId
                },
                navArgument("achievementType") {
                    type = NavType.StringType
                    // Only this argument is nullable, so a missing type can fall back to a null
                    // default; the Long id arguments cannot take null.
                    nullable = true
                    defaultValue = achievementType
                }
            )
        }
    }
    class NewAchievement protected constructor() : Screen(null) {
        companion object {
            fun navArguments(
                achievementId: Long
            ) = listOf(
                navArgument("achievementId") {
                    type = NavType.LongType
                    defaultValue = achievementId
                }
            )
        }
    }

    enum class Destination(val path: String) {
        ACHIEVEMENT_LIST("achievement_list/{userId}"),
        ACHIEVEMENT_VIEWER("achievement_viewer/{achievementId}/{achievementType}"),
        NEW_ACHIEVEMENT("new_achievement/{achievementId}")
    }

    companion object
}
