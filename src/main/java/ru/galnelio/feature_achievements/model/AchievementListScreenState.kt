package ru.galnelio.feature_achievements.model

/**
 * What the achievement grid shows: nothing yet, a load in progress (with the expected count), no
 * achievements, or the achievements. items is empty in every state but Data.
 */
sealed interface AchievementListScreenState {
    val items: List<AchievementUi>

    data object Idle : AchievementListScreenState {
        override val items: List<AchievementUi> get() = emptyList()
    }

    data class Loading(val count: Int) : AchievementListScreenState {
        override val items: List<AchievementUi> get() = emptyList()
    }

    data object Empty : AchievementListScreenState {
        override val items: List<AchievementUi> get() = emptyList()
    }

    data class Data(override val items: List<AchievementUi>) : AchievementListScreenState
}
