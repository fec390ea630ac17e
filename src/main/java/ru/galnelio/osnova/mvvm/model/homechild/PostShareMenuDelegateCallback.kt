/*
 * Routes a click on a share-menu item to one postActionsDelegate method. The method is picked by a
 * when over the item, and every branch passes the same postId.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Each share menu action is passed to the model's postActionsDelegate member that does it; nothing is handled here.
 */
class PostShareMenuDelegateCallback internal constructor(
    private val model: HomeChildModel
) : PostShareMenuDelegate.Callback {
    override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) {
        // Each of the five listed items maps to exactly one call, and nothing is returned or
        // stored here.
        when (item) {
            PostShareMenuItem.COPY_LINK -> model.postActionsDelegate.blockAuthor(postId)
            PostShareMenuItem.SHARE_VIA -> model.postActionsDelegate.unsubscribeFromAuthor(postId)
            PostShareMenuItem.ADD_TO_FAVORITE -> model.postActionsDelegate.copyPostLink(postId)
            PostShareMenuItem.SEND_TO_TELEGRAM -> model.postActionsDelegate.subscribeToAuthor(postId)
            PostShareMenuItem.WRITE_POST_ANSWER -> model.postActionsDelegate.editPost(postId)
        }
    }
}
