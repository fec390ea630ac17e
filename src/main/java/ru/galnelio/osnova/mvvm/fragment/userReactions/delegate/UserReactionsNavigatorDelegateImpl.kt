/*
 * Opens the user reactions screen for a post or a comment. Each entry point tags the id with a
 * content type and launches navigation on ioScope, so calls return before navigation happens.
 * Navigation checks auth first. Logged-out users get close() and users without plus get
 * clearScreens(). Only users who are logged in and have plus reach the reactions destination.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions.delegate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.fragment.userReactions.model.UserReactionsFragmentParam

class UserReactionsNavigatorDelegateImpl @Inject constructor(
    private val auth: Auth,
    private val navigationEventBus: NavigationEventBus,
    private val ioScope: CoroutineScope
) : UserReactionsNavigatorDelegate {
    override fun openReactions(id: Int) {
        // Post ids arrive as Int and are widened to Long so they share the comment path. For
        // example, 42 becomes 42L.
        openContentReactions(id.toLong(), UserReactionsFragmentParam.ContentType.POST)
    }

    fun openCommentReactions(id: Long) {
        openContentReactions(id, UserReactionsFragmentParam.ContentType.COMMENT)
    }

    private fun openContentReactions(id: Long, type: UserReactionsFragmentParam.ContentType) {
        ioScope.launch {
            navigateToUserReactions(id, type)
        }
    }

    private suspend fun navigateToUserReactions(id: Long, type: UserReactionsFragmentParam.ContentType) {
        // The branch order matters: isPlus is checked only for users who are already logged in.
        when {
            !auth.isLoggedIn -> navigationEventBus.close()
            !auth.isPlus -> navigationEventBus.clearScreens()
            else -> navigationEventBus.navigate(
                ScreenData.ByNavDirections(
                    directions = GraphsDirections.userReactionsFragment(
                        UserReactionsFragmentParam(
                            id,
                            type
                        )
                    )
                )
            )
        }
    }
}
