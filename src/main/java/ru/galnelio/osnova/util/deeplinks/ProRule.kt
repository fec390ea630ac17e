/*
 * Rule that ignores the pattern and groups and opens the Pro destination. Every link it matches
 * counts as handled.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.osnova.R

class ProRule(
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        callback.onNavigateTo(R.id.nav_pro)
        return true
    }
}
