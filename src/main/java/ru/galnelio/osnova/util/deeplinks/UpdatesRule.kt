/*
 * Rule that switches to the updates tab for every matched link and always reports it handled.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.osnova.R

class UpdatesRule(
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        callback.onTabSelected(R.id.updatesFragment, null)
        return true
    }
}
