/*
 * Opens the comments of the entry whose id is group 1, using the entryComment direction with
 * action type 2 and comment id 0L.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.entries.EntryKey

class EntryCommentsRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // Any failure is caught and returns false without navigating. This covers a missing group
        // 1, or an id like "abc" that toInt() rejects.
        try {
            val entryId = groups[1].toInt()

            val key = EntryKey(entryId, "")

            // The referrer is POST for external links and NONE otherwise, as in the other entry
            // rules.
            val directions = GraphsDirections.Companion.entryComment(
                entryKey = key,
                actionType = 2,
                commentId = 0L,
                referrer = if (isExternal) Referrer.Type.POST
                else Referrer.Type.NONE
            )

            callback
                .onNavigate(directions)

            return true
        } catch (e: Exception) {
            return false
        }
    }
}
