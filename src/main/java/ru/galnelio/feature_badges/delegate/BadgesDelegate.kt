package ru.galnelio.feature_badges.delegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_recyclerview.adapter.ListItem

/**
 * Badge clicks of a screen: either the badge picker (its items come through badgesFlow, and
 * navigationFlow asks to close it) or the page the badge leads to, reported to the callback.
 */
interface BadgesDelegate {

    val badgesFlow: Flow<List<ListItem>>

    val navigationFlow: Flow<Unit>

    fun BadgesDelegate.attach(viewModelScope: CoroutineScope, callback: Callback, isEnabled: Boolean)

    fun onBadgeClicked(badgeId: String)

    /**
     * Both targets are single shared instances, so identity or instanceof checks are enough.
     */
    sealed interface Navigation {
        data object Plus : Navigation

        data object Pro : Navigation
    }

    fun interface Callback {
        fun onNavigation(navigation: Navigation)
    }
}
