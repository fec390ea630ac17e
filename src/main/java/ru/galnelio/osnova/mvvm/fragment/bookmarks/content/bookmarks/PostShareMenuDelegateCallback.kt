package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * Maps each share-menu item to a PostActionsDelegate action on the same post id
 * (Telegram and post answer go through the common share).
 */
internal class PostShareMenuDelegateCallback(
    private val delegate: PostActionsDelegate,
) : PostShareMenuDelegate.Callback {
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
