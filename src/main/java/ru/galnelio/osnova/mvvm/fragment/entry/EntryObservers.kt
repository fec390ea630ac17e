/*
 * Each function collects one flow, from the model or the web socket, into a collector bound to
 * this fragment. Each call suspends for as long as its flow keeps emitting, so callers need a
 * separate coroutine per observer.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.observeShareText() {
  model.shareTextFlow.collect(ShareTextCollector(this))
}

internal suspend fun EntryFragment.observeScrollToComment() {
  model.scrollToCommentFlow.collect(CommentScrollCollector(this))
}

internal suspend fun EntryFragment.observeEntryLoaded() {
  model.entryLoadedFlow.collect(EntryLoadedCollector(this))
}

internal suspend fun EntryFragment.observeLiveEvents() =
  webSocketIO.events.collect(LiveEventCollector(this))

internal suspend fun EntryFragment.observeCommentMedia() {
  model.commentMediaFlow.collect(CommentMediaCollector(this))
}
