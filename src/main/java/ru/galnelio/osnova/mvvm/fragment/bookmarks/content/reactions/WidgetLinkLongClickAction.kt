/*
 * Forwards a long-pressed widget link unchanged to badgeEvents, not donationEvents.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

internal suspend fun BookmarkReactionsViewModel.widgetLinkLongClickAction(link: String) {
    badgeEvents.emit(link)
}
