/*
 * Deep-link handlers expose a list of rules. Each rule tries its matched pattern and group pairs
 * in order and stops at the first one that its matches accepts; matches may also navigate through
 * the callback.
 */
package ru.galnelio.osnova.util.deeplinks

interface DeepLinkHandler {
    val rules: List<Rule>

    abstract class Rule(patterns: Array<out Pattern>) {
        val patterns: List<Pattern> = patterns.toList()

        abstract suspend fun matches(pattern: Pattern, groups: List<String>, isUserLoggedIn: Boolean, callback: NavigationCallback): Boolean

        suspend fun handle(groupsList: List<Pair<Pattern, List<String>>>, isUserLoggedIn: Boolean, callback: NavigationCallback): Boolean {
            for (groups in groupsList) {
                if (matches(groups.first, groups.second, isUserLoggedIn, callback)) {
                    return true
                }
            }
            return false
        }
    }
}
