package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Maps each share-menu callback straight to a single PostActionsDelegate action, passing the id
 * through unchanged.
 */
class RepostsViewModelPostShareMenuDelegateCallback(
    private val postActionsDelegate: PostActionsDelegate
) : PostShareMenuDelegate.Callback {
    override fun onShareHidden(id: Int) {
        postActionsDelegate.unsubscribeFromAuthor(id)
    }

    override fun onShareReported(id: Int) {
        postActionsDelegate.subscribeToAuthor(id)
    }

    override fun onShareSaved(id: Int) {
        postActionsDelegate.editPost(id)
    }

    override fun onShareSelected(id: Int) {
        postActionsDelegate.copyPostLink(id)
    }

    override fun onShareTagged(id: Int) {
        postActionsDelegate.blockAuthor(id)
    }
}
