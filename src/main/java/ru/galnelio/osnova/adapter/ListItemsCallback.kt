package ru.galnelio.osnova.adapter

interface ListItemsCallback {
    /**
     * Empty default, so implementers override it only when they handle messages.
     */
    fun onMessage(messageId: String) {}
}
