package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.ticker
import ru.galnelio.osnova.modules.entries.TimelineParser

suspend fun HomeChildModel.watchNewEntries(intervalMs: Long) {
	// Stops any earlier ticker so only one poller runs.
	newEntriesChannel?.cancel()
	// Only the API checker polls.
	if (timelineState.getTimeline().configuration.checkerType != NewEntriesCheckerType.API) return
	try {
		// First tick after newEntriesCheckIntervalMs, then one every intervalMs.
		val entriesChannel = ticker(newEntriesCheckIntervalMs, intervalMs, viewModelScope.coroutineContext)
		// Stored before looping so that a later call can cancel the running ticker
		newEntriesChannel = entriesChannel
		for (event in entriesChannel) {
			val settings = timelineState.getTimeline().settings
			// A failed fetch gives null and polling goes on.
			val targetTimeline = runCatching { getTimelineOrThrowUseCase(settings, "") }.getOrNull()
			val timeline = TimelineParser(json, targetTimeline)
			val needAuth = auth.isLoggedIn && !getTimelineSettings().isNotMyFeed
			val needAuthByWs = timelineState.getTimeline().configuration.checkerType == NewEntriesCheckerType.WEBSOCKET
			val feedKey = currentFeedKey()
			entriesRepo.setNewEntriesCount(
				owner = needAuth,
				websocket = needAuthByWs,
				fromFeed = feedKey,
				entries = timeline.entries.toMutableList()
			)
		}
	} catch (throwable: Throwable) {
		// Any failure, cancellation included, stops the ticker.
		newEntriesChannel?.cancel()
	}
}
