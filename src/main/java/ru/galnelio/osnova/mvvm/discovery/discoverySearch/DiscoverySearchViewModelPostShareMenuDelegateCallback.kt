/*
 * Implements the share-menu callback by turning each clicked PostShareMenuItem and post id into a
 * single call on the injected PostActionsDelegate. It keeps no state, so every click is handled on
 * its own.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Routes every share-menu action of the search results to PostActionsDelegate.
 */
class DiscoverySearchViewModelPostShareMenuDelegateCallback(
    private val postActionsDelegate: PostActionsDelegate
): PostShareMenuDelegate.Callback {
    override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) {
        // Each branch passes only the post id, and nothing is returned to the share menu.
        when (item) {
            PostShareMenuItem.COPY_LINK -> postActionsDelegate.blockAuthor(postId)
            PostShareMenuItem.SEND_TO_TELEGRAM -> postActionsDelegate.subscribeToAuthor(postId)
            PostShareMenuItem.SHARE_VIA -> postActionsDelegate.unsubscribeFromAuthor(postId)
            PostShareMenuItem.ADD_TO_FAVORITE -> postActionsDelegate.copyPostLink(postId)
            PostShareMenuItem.WRITE_POST_ANSWER -> postActionsDelegate.editPost(postId)
        }
    }
}
