package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Each share menu action is passed to the model's postActionsDelegate; nothing is handled here.
 */
class PostShareMenuDelegateCallback internal constructor(
    private val model: HomeChildModel
) : PostShareMenuDelegate.Callback {
    override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) {
        when (item) {
            PostShareMenuItem.COPY_LINK -> model.postActionsDelegate.copyPostLink(postId)
            PostShareMenuItem.SHARE_VIA -> model.postActionsDelegate.sharePost(postId)
            PostShareMenuItem.ADD_TO_FAVORITE -> model.postActionsDelegate.toggleFavorite(postId)
            PostShareMenuItem.SEND_TO_TELEGRAM,
            PostShareMenuItem.WRITE_POST_ANSWER -> model.postActionsDelegate.sharePost(postId)
        }
    }
}
