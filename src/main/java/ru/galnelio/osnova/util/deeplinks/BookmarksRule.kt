/*
 * Handles a matched link by navigating to the bookmarks destination and returning true, whatever
 * the pattern, groups or external flag are.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.osnova.R

class BookmarksRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        callback
            .onNavigateTo(R.id.bookmarks)
        return true
    }
}
