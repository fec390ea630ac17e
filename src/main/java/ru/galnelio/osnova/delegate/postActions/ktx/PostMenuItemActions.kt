package ru.galnelio.osnova.delegate.postActions.ktx

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate

/**
 * The post menu's items that every screen handles alike, by the bodies they reach: bookmarkPost opens the editor on
 * the post, toggleFavorite asks to remove it, deletePost lists its donations. Complaint and hide are each screen's
 * own; other ids do nothing.
 */
fun <T> T.onPostMenuItemClicked(itemId: Int, postId: Int) where T : PostActionsDelegate, T : UserReactionsNavigatorDelegate {
    when (itemId) {
        PostMenuItemsProvider.Type.REACTIONS.id -> openReactions(postId)
        PostMenuItemsProvider.Type.DONATIONS.id -> deletePost(postId)
        PostMenuItemsProvider.Type.EDIT.id -> bookmarkPost(postId)
        PostMenuItemsProvider.Type.DELETE.id -> toggleFavorite(postId)
    }
}
