/*
 * Declares the contract for hiding posts. hidePost starts the flow for one post, requestDialogs
 * asks the screen which Type to apply, and onHideTypeSelected and onWarningDialogButtonClick carry
 * the user's answers back. Updated hidden id lists reach Callback.onHiddenPostsChanged.
 */
package ru.galnelio.osnova.delegate.postHide

import android.os.Parcelable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize

import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.osnova.common.dialogs.WarningDialog

interface PostHideDelegate {
    val snackbarMessages: Flow<List<SnackbarElement<*>>>

    val requestDialogs: Flow<RequestDialog>

    val actionEvents: Flow<Unit>

    /**
     * This is a member extension, so callers need the delegate as a receiver in scope, for example
     * inside an implementing class or within with(delegate).
     */
    fun PostHideDelegate.observeEvents(viewModelScope: CoroutineScope, callback: Callback)

    fun hidePost(postId: Int)

    fun onHideTypeSelected(type: Type)

    fun onWarningDialogButtonClick(button: WarningDialog.Button)

    @Parcelize
    enum class Type: Parcelable {
        HIDE_POST,
        HIDE_AUTHOR_POSTS,
        HIDE_SUBSITE_POSTS
    }

    data class HiddenPosts(
        val contentIds: List<Int>,
        val authorsIds: List<Int>,
        val subsiteIds: List<Int>
    )

    data class HiddenPost(
        val contentId: Int,
        val subsiteId: Int,
        val authorId: Int
    )

    data class RequestDialog(
        val contentId: Int,
        val isSubsiteHidingAvailable: Boolean
    )

    interface Callback {
        fun onHiddenPostsChanged(posts: HiddenPosts)
    }
}
