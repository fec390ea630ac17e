/*
 * Opens an entry whose numeric id comes from capture group 1, passing an entry key and a referrer
 * to the generated entry direction.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.entries.EntryKey

class EntryRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // Index and parse failures become false, so the link falls through unhandled. For example,
        // "12x", or "99999999999", which overflows Int, makes toInt() throw.
        try {
            val entryId = groups[1].toInt()

            val key = EntryKey(entryId, "")
            // External links use the POST referrer and internal ones use NONE.
            val directions = GraphsDirections.Companion.entry(
                key,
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
