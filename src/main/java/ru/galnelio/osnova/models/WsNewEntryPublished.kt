package ru.galnelio.osnova.models

/**
 * A new entry announced over the websocket: the subsite it was published in and its id.
 */
data class WsNewEntryPublished(
    val subsiteId: Int,
    val entryId: Int
)
