/*
 * Opens the signed-in user's own subsite when group 1 equals either that subsite's id as text or
 * its nickname. Any other value is left unhandled.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.osnova.GraphsDirections

class MySubsiteSubscribersRule(
    private val handler: AppDeepLinkHandler,
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {

    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        val auth = handler.auth
        val siteIdentifier =
            groups.getOrNull(1) ?: return false

        // For example, with subsiteId 42 the text "42" matches by id. A matching nickname also
        // resolves to id 42.
        val byId = auth.subsiteId?.toString() == siteIdentifier
        val byNick = auth.subsite?.nickname == siteIdentifier

        // If neither check matches, or subsiteId is null, nothing is navigated and false is
        // returned.
        val subsiteId = if (byId || byNick) auth.subsiteId
        else null

        return if (subsiteId != null) {
            val directions =
                GraphsDirections.subsite(subsiteId)

            callback
                .onNavigate(directions)

            return true
        } else false
    }
}
