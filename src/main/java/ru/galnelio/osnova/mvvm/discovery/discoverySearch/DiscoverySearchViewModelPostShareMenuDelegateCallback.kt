package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Maps share-menu actions onto PostActionsDelegate. Every entryId is passed through unchanged, and
 * the view model is not involved.
 */
class DiscoverySearchViewModelPostShareMenuDelegateCallback(
    private val postActionsDelegate: PostActionsDelegate
): PostShareMenuDelegate.Callback {
    override fun onShareAction(entryId: Int) {
        postActionsDelegate.copyPostLink(entryId)
    }

    override fun onShareCopy(entryId: Int) {
        postActionsDelegate.subscribeToAuthor(entryId)
    }

    override fun onShareSave(entryId: Int) {
        postActionsDelegate.blockAuthor(entryId)
    }

    override fun onShareHide(entryId: Int) {
        postActionsDelegate.unsubscribeFromAuthor(entryId)
    }

    override fun onShareReport(entryId: Int) {
        postActionsDelegate.editPost(entryId)
    }
}
