/*
 * Forwards a clicked widget link unchanged to donationEvents for its collectors.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

internal suspend fun BookmarkReactionsViewModel.widgetLinkClickAction(link: String) {
    donationEvents.emit(link)
}
