/*
 * Declares what a post-actions handler must offer: five untyped Flow output streams, commands for
 * one post keyed by its Int id, hooks for the source sheet and dialogs, and a Callback that
 * receives results.
 */
package ru.galnelio.osnova.delegate.postActions

import kotlinx.coroutines.flow.Flow
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramAction
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.delegate.postActions.model.RemovePostWarningData
import ru.galnelio.osnova.usecase.FaveUseCase

interface PostActionsDelegate {
    fun observeActions(): Flow<*>
    fun observeMessages(): Flow<*>
    fun observeErrors(): Flow<*>
    fun observeFavorites(): Flow<*>
    fun observeDialogs(): Flow<*>

    /**
     * This is a member extension, so a caller needs this delegate in scope as the dispatch
     * receiver as well as the receiver, for example inside with(delegate); the callback may be
     * null.
     */
    fun PostActionsDelegate.attachCallback(callback: Callback?)

    fun copyPostLink(postId: Int)
    fun sharePost(postId: Int)
    fun editPost(postId: Int)
    fun reportPost(postId: Int)
    fun deletePost(postId: Int)
    fun toggleFavorite(postId: Int)
    fun bookmarkPost(postId: Int)
    fun unsubscribeFromAuthor(postId: Int)
    fun hidePost(postId: Int)
    fun hideFromFeed(postId: Int)
    fun subscribeToAuthor(postId: Int)
    fun blockAuthor(postId: Int)
    fun confirmRemovePost(data: RemovePostWarningData, button: WarningDialog.Button)

    fun dismissSourceSheet()
    fun onGiftPlusSentSuccess(result: Any?)
    fun shareToTelegram(action: PostSourceTelegramAction)

    interface Callback {
        fun onItemsLoaded(items: List<*>)

        fun onComplete()

        // The empty default bodies make these two optional, so an implementer must override only
        // onItemsLoaded and onComplete.
        fun onFavoriteChanged(data: FaveUseCase.FavoriteData) {}
        fun onDismissed() {}
    }
}
