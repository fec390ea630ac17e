/*
 * Passes the subsite id unchanged to feedRefreshEvents; this reply triggers no navigation.
 */
package ru.galnelio.osnova.mvvm.model.homechild

internal suspend fun HomeChildModel.onReplySubsite(subsiteId: Int) {
    feedRefreshEvents.emit(subsiteId)
}
