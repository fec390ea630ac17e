package ru.galnelio.osnova.delegate.subscribeActions

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_common.view.snackbar.SnackbarData

interface SubscribeActionsDelegate {

    interface Callback {
        fun onAction()

        fun onSnackbar(snackbarData: SnackbarData)
    }

    fun SubscribeActionsDelegate.bindCallback(viewModelScope: CoroutineScope, callback: Callback)

    /**
     * Subscribes to the subsite. Returns false when logged out (sign-in is asked for instead).
     */
    fun subscribeToSubsite(subsiteId: Int): Boolean

    /**
     * The two callbacks default to doing nothing.
     */
    fun subscribeToNewSubsitePosts(
        subsiteId: Int,
        enableNotifications: Boolean,
        onFailure: () -> Unit = {},
        onSuccess: () -> Unit = {}
    )
}
