/*
 * Suspends while collecting the model's comment content flow into the fragment's editor.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.observeCommentContent() {
    model.commentContent.collect(CommentContentCollector(this))
}
