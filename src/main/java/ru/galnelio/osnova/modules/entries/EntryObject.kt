package ru.galnelio.osnova.modules.entries

import ru.galnelio.osnova.mvvm.model.entry.Action

/**
 * A request to open an entry: which entry, what the entry screen does on opening, and the
 * comment that action refers to (null when there is none).
 */
data class EntryObject(
    val entryKey: EntryKey,
    val action: Action,
    val commentId: Long?
)
