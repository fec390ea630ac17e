/*
 * Adapts share-menu callbacks by routing each id: share clicks to the model's onShareClicked,
 * actions clicks to postActionsDelegate.showPostActions.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Keeps no state; both calls pass the id through unchanged.
 */
class PostShareMenuDelegateCallback(
    private val postActionsDelegate: PostActionsDelegate,
    private val model: BookmarksModel
) : PostShareMenuDelegate.Callback {
    override fun onShareClicked(id: Int) {
        model.onShareClicked(id)
    }

    override fun onPostActionsClicked(id: Int) {
        postActionsDelegate.showPostActions(id)
    }
}
