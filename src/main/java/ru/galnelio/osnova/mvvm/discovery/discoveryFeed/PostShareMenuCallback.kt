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
    override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) {
        when (item) {
            PostShareMenuItem.COPY_LINK -> delegate.copyPostLink(postId)
            PostShareMenuItem.SHARE_VIA -> delegate.sharePost(postId)
            PostShareMenuItem.ADD_TO_FAVORITE -> delegate.toggleFavorite(postId)
            PostShareMenuItem.SEND_TO_TELEGRAM,
            PostShareMenuItem.WRITE_POST_ANSWER -> delegate.sharePost(postId)
        }
    }
}
