package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Adapts PostActionsDelegate to the share-menu callback: every menu choice is forwarded with the
 * same post id, so share-menu items and post actions run the same code.
 */
internal class PostShareMenuDelegateCallback(
    private val delegate: PostActionsDelegate,
) : PostShareMenuDelegate.Callback {
    override fun onCopyLink(postId: Int) = delegate.onCopyLink(postId)
    override fun onSendToTelegram(postId: Int) = delegate.onSendToTelegram(postId)
    override fun onShareVia(postId: Int) = delegate.onShareVia(postId)
    override fun onAddToFavorite(postId: Int) = delegate.onAddToFavorite(postId)
    override fun onWritePostAnswer(postId: Int) = delegate.onWritePostAnswer(postId)
}
