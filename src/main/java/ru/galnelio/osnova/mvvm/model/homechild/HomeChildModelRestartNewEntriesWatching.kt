package ru.galnelio.osnova.mvvm.model.homechild

// Restarts the new entries check; it waits the check interval only when the flag is set.
internal suspend fun HomeChildModel.restartNewEntriesWatching(
    first: Boolean
) {
    // Passing 0L makes a restart run the check immediately.
    watchNewEntries(if (first) newEntriesCheckIntervalMs else 0L)
}
