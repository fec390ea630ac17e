/*
 * Polls a ticker while the timeline uses the API checker, reloads the timeline on each tick and
 * stores the parsed entries in the repository under the current feed key. The newEntriesChannel
 * field lets a later call stop an earlier loop.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.ticker
import ru.galnelio.osnova.modules.entries.JsonTimelineParser

suspend fun HomeChildModel.watchNewEntries(intervalMs: Long) {
	// Cancelling the previous ticker makes the earlier loop's receive fail, which ends that loop
	// through its catch block.
	newEntriesChannel?.cancel()
	// This returns only after the old ticker is cancelled, so switching away from the API checker
	// stops polling.
	if (timelineState.timeline.configuration.newEntriesCheckerType != NewEntriesCheckerType.API) return
	// First tick after intervalMs, then one every newEntriesCheckIntervalMs.
	val entriesChannel = ticker(newEntriesCheckIntervalMs, intervalMs, viewModelScope.coroutineContext)
	try {
		// Stored before looping so that a later call can cancel the running ticker
		newEntriesChannel = entriesChannel
		for (event in entriesChannel) {
			val settings = timelineState.timeline.settings
			// A failed fetch becomes null and is handed to the parser instead of ending the loop.
			val targetTimeline = runCatching { getTimelineOrThrowUseCase(settings, "") }.getOrNull()
			val timeline = JsonTimelineParser(json, targetTimeline)
			val needAuth = auth.isLoggedIn && !timelineSettings.isNotMyFeed
			val needAuthByWs = timelineState.timeline.configuration.newEntriesCheckerType == NewEntriesCheckerType.WEBSOCKET
			val feedKey = currentFeedKey()
			entriesRepo.setNewEntriesCount(
				isSubscribe = needAuth,
				isMainApi = needAuthByWs,
				tag = feedKey,
				entries = ArrayList(timeline.entries)
			)
		}
	} catch (throwable: Throwable) {
		// Any failure, including cancellation, closes this ticker and ends the watch without
		// rethrowing.
		entriesChannel.cancel()
	}
}
