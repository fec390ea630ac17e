/*
 * Accepts every matched link and returns true without calling the callback, so no navigation takes
 * place.
 */
package ru.galnelio.osnova.util.deeplinks

class HomeRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {

    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        return true
    }
}
