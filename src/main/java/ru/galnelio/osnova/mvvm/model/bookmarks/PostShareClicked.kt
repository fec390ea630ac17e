/*
 * Emits the entry link built from domain and id, then sends a share analytics event.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.link.Links

internal suspend fun BookmarksModel.postShareClicked(id: Int){
    val link = Links.entryUrl(flavorConfiguration.domain(), id)
    linkClickEvents.emit(link)
    analyticsManager.sendEvent("article_share")
}
