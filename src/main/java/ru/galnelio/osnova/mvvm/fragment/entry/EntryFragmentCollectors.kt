/*
 * Connects each of the model's flows to its matching emitter. Each function builds a new emitter
 * bound to this fragment, then suspends in collect until that flow ends, so each one needs its own
 * coroutine.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.collectKonfetti() {
    model.konfettiFlow.collect(KonfettiEmitter(this))
}

internal suspend fun EntryFragment.collectUnhighlight() {
    model.highlightFlow.collect(UnhighlightEmitter(this))
}

internal suspend fun EntryFragment.collectScrollToNewComment() {
    model.scrollToNewCommentFlow.collect(ScrollToNewCommentEmitter(this))
}

internal suspend fun EntryFragment.collectScrollToComment() {
    model.scrollToCommentFlow.collect(ScrollToCommentEmitter(this))
}

internal suspend fun EntryFragment.collectOpenLink() {
    model.openLinkFlow.collect(OpenLinkEmitter(this))
}
