package ru.galnelio.osnova.mvvm.fragment.entry

/**
 * Feeds the model's commentState flow into a CommentStateCollector bound to this fragment.
 */
suspend fun EntryFragment.observeCommentState() = model.commentState.collect(CommentStateCollector(this))
