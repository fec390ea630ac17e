/*
 * Streams the new-entries count and the news entries list from the entries repository into a
 * FlowCollector for a given timeline. Each function derives a cache key first and then forwards
 * every value of the matching repository flow.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.storage.EntriesRepo

suspend fun HomeChildModel.collectNewEntriesCount(
	collector: FlowCollector<Int>,
	timeline: StateFlowTimeline.Timeline
) {
	val needAuthByApi = auth.isLoggedIn && !timeline.settings.isNotMyFeed
	val needAuthByWs = timelineState.getTimeline().configuration.checkerType == NewEntriesCheckerType.WEBSOCKET
	// The flags match those in resetNewEntriesCount, except that needAuthByApi reads the passed
	// timeline's settings instead of getTimelineSettings().
	val cacheKey = EntriesRepo.buildNewEntriesCountKey(needAuthByApi, needAuthByWs)
	// emitAll suspends until the repository flow completes.
	collector.emitAll(entriesRepo.newEntriesCountFlow(cacheKey))
}

suspend fun HomeChildModel.collectNewsEntries(
	collector: FlowCollector<List<EntryPojoMini>>,
	timeline: StateFlowTimeline.Timeline
) {
	val cacheKey = timeline.newsCacheKey()
	collector.emitAll(entriesRepo.getTimelineAllFlow(cacheKey))
}
