package ru.galnelio.osnova.adapter

/**
 * Told by the adapter once a diffed update was applied; changeType is the update's generation.
 */
fun interface ChangeItemsCallback {
    fun onItemsChanged(changeType: Int)
}
