/*
 * Builds the entry link from the flavor domain and entry id and emits it as a link event.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.link.Links

@Suppress("unused")
internal suspend fun BookmarksModel.openInBrowserScope(entryId: Int) {
    val link = Links.entryLink(flavorConfiguration.domain(), entryId)
    _linkLongClickEvents.emit(link)
}
