/*
 * Deep-link rule that opens the post editor for a logged-in user, using the editor directions the
 * handler builds.
 */
package ru.galnelio.osnova.util.deeplinks

class NewPostRule(
    private val handler: AppDeepLinkHandler,
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // A logged-out user gets no navigation, yet the link still returns true and counts as
        // handled.
        if (handler.auth.isLoggedIn) {
            val directions = handler.postEditorNavDirectionsProvider.buildEditorDirections()
            callback.onNavigate(directions)
        }

        return true
    }
}
