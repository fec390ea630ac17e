package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Routes every share-menu action to PostActionsDelegate, so saving here behaves like
 * PostListener.onSaveClick.
 */
class PostShareMenuCallback(
    private val delegate: PostActionsDelegate
) : PostShareMenuDelegate.Callback {
    override fun onSaveClick(postId: Int) = delegate.saveToBookmarks(postId)

    override fun onSubscribeClick(subsiteId: Int) = delegate.subscribeToAuthor(subsiteId)

    override fun onReportClick(postId: Int) = delegate.reportPost(postId)

    override fun onHideClick(postId: Int) = delegate.hidePost(postId)

    override fun onBlockAuthorClick(subsiteId: Int) = delegate.blockAuthor(subsiteId)
}
