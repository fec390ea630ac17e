/*
 * Collects the model's commentInputEnabled flow into the fragment's comment input.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

suspend fun EntryFragment.observeCommentInputEnabled() =
    model.commentInputEnabled.collect(CommentInputEnabledCollector(this))
