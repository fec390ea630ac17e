/*
 * Opens a single comment of an entry through the entryComment direction with action type 1. Group
 * 1 gives the entry id and group 2 gives the comment id.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.entries.EntryKey

class EntryCommentRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // A missing group or an id that will not parse throws, is caught below, and makes the rule
        // return false instead of navigating. For example, a group 1 of "12a" fails toInt().
        try {
            val entryId = groups[1].toInt()
            val commentId = groups[2].toLong()

            // Links opened from outside get the POST referrer and internal ones get NONE.
            val directions = GraphsDirections.Companion.entryComment(
                entryKey = EntryKey(entryId, ""),
                actionType = 1,
                commentId = commentId,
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
