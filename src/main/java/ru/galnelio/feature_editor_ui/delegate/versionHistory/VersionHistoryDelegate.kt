/*
 * Defines the version browser. state holds what the browser shows, and hasHistory holds whether
 * there is anything to browse. initialize binds the editor and callback. Callback reports entering
 * and leaving the mode and any error.
 */
package ru.galnelio.feature_editor_ui.delegate.versionHistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_editor_ui.post.PostEditor

/**
 * Browses the saved versions of the post and restores one; the injection type for
 * VersionHistoryDelegateImpl.
 */
interface VersionHistoryDelegate {
    val state: StateFlow<VersionHistoryState>

    val hasHistory: StateFlow<Boolean>

    /**
     * postId is nullable, so initialization also accepts a post without an id.
     */
    fun initialize(scope: CoroutineScope, editor: PostEditor, callback: Callback, postId: Long?)

    fun checkVersionHistoryAvailability()

    fun onVersionHistoryClicked()

    fun closeVersionHistory()

    fun onArrowRightClicked()

    fun onArrowLeftClicked()

    fun onVersionItemSelected(version: VersionHistoryState.Version)

    /**
     * Done and Close are separate entry points for leaving the browser.
     */
    fun onVersionHistoryDoneClicked()

    fun onVersionHistoryCloseClicked()

    interface Callback {
        fun onOpenVersionHistoryMode()

        fun onCloseVersionHistoryMode()

        fun onException(errorType: ErrorType)
    }
}
