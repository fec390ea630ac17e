/*
 * Opens hashtag search for the tag in capture group 1 and adds a leading '#' when it is missing.
 * For example, "news" becomes "#news", and "#news" is kept.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.osnova.GraphsDirections

class SearchHashtagRule(
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // If group 1 is missing, the exception is caught and the method returns false. An empty
        // tag returns true without navigating.
        try {
            var hashtag = groups[1]
            if (!hashtag.isNullOrEmpty() && !hashtag.startsWith("#")) {
                hashtag = "#$hashtag"
            }
            if (!hashtag.isNullOrEmpty()) {
                val directions = GraphsDirections.searchHashtag(hashtag)
                callback.onNavigate(directions)
                return true
            }
            // An empty hashtag still counts as handled
            return true
        } catch (e: Exception) {
            // ignore
        }

        return false
    }
}
