/*
 * Forwards each share-menu action to EntryModel's postActionsDelegateImpl, passing its post or
 * author id on unchanged. It holds no state of its own and does no checks before delegating.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate

class PostShareMenuDelegateCallback(private val entryModel: EntryModel) : PostShareMenuDelegate.Callback {
    override fun copyPostLink(postId: Int) {
        entryModel.postActionsDelegateImpl.copyPostLink(postId)
    }

    override fun subscribeToAuthor(authorId: Int) {
        entryModel.postActionsDelegateImpl.subscribeToAuthor(authorId)
    }

    override fun editPost(postId: Int) {
        entryModel.postActionsDelegateImpl.editPost(postId)
    }

    override fun unsubscribeFromAuthor(authorId: Int) {
        entryModel.postActionsDelegateImpl.unsubscribeFromAuthor(authorId)
    }

    override fun blockAuthor(authorId: Int) {
        entryModel.postActionsDelegateImpl.blockAuthor(authorId)
    }
}
