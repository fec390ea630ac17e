package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

/**
 * Each menu action is passed unchanged, with the same index, to the model's postActionsDelegate;
 * nothing is handled here.
 */
class PostShareMenuDelegateCallback internal constructor(
    private val model: HomeChildModel
) : PostShareMenuDelegate.Callback {
    override fun copyPostLink(i: Int) {
        model.postActionsDelegate.copyPostLink(i)
    }

    override fun subscribeToAuthor(i: Int) {
        model.postActionsDelegate.subscribeToAuthor(i)
    }

    override fun editPost(i: Int) {
        model.postActionsDelegate.editPost(i)
    }

    override fun unsubscribeFromAuthor(i: Int) {
        model.postActionsDelegate.unsubscribeFromAuthor(i)
    }

    override fun blockAuthor(i: Int) {
        model.postActionsDelegate.blockAuthor(i)
    }
}
