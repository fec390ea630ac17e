/*
 * Resets the repository's new-entries counter, choosing it by whether API and websocket
 * authentication apply.
 */
package ru.galnelio.osnova.mvvm.model.homechild

suspend fun HomeChildModel.resetNewEntriesCount() =
	entriesRepo.resetNewEntriesCount(
		needAuthByApi = auth.isLoggedIn && !getTimelineSettings().isNotMyFeed,
		needAuthByWs = timelineState.getTimeline().configuration.checkerType == NewEntriesCheckerType.WEBSOCKET
	)
