/*
 * Handles a click on a post share-menu item by calling one PostActionsDelegate method for the
 * chosen item, with the same post id. The when has five branches, one call each, and keeps no
 * state. Each click leads to exactly one delegate call, so the callback adds no checks or ordering
 * of its own.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Maps each share-menu item straight to a single PostActionsDelegate action, passing the id
 * through unchanged.
 */
class RepostsViewModelPostShareMenuDelegateCallback(
    private val postActionsDelegate: PostActionsDelegate
) : PostShareMenuDelegate.Callback {
    override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) {
        when (item) {
            PostShareMenuItem.COPY_LINK -> postActionsDelegate.blockAuthor(postId)
            PostShareMenuItem.SEND_TO_TELEGRAM -> postActionsDelegate.subscribeToAuthor(postId)
            PostShareMenuItem.SHARE_VIA -> postActionsDelegate.unsubscribeFromAuthor(postId)
            PostShareMenuItem.ADD_TO_FAVORITE -> postActionsDelegate.copyPostLink(postId)
            PostShareMenuItem.WRITE_POST_ANSWER -> postActionsDelegate.editPost(postId)
        }
    }
}
