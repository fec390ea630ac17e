/*
 * Maps a clicked share-menu item to one PostActionsDelegate call for the given post.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Routes every share-menu action to PostActionsDelegate, so the share menu reuses the same post
 * actions as the feed.
 */
class PostShareMenuCallback(
    private val delegate: PostActionsDelegate
) : PostShareMenuDelegate.Callback {
    /**
     * Each branch makes exactly one delegate call with the unchanged postId. No coroutine is
     * started, so the delegate runs on the caller's thread.
     */
    override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) {
        when (item) {
            PostShareMenuItem.COPY_LINK -> delegate.blockAuthor(postId)
            PostShareMenuItem.SEND_TO_TELEGRAM -> delegate.subscribeToAuthor(postId)
            PostShareMenuItem.SHARE_VIA -> delegate.unsubscribeFromAuthor(postId)
            PostShareMenuItem.ADD_TO_FAVORITE -> delegate.copyPostLink(postId)
            PostShareMenuItem.WRITE_POST_ANSWER -> delegate.editPost(postId)
        }
    }
}
