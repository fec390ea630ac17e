/*
 * Passes the password-reset token from the link to the auth flow as a StartChangePassword action.
 */
package ru.galnelio.osnova.util.deeplinks

class RestorePasswordRule(
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // Without a second capture group there is no token, so the link is reported as unmatched.
        if (groups.size < 2) {
            return false
        }

        val token = groups[1]
        callback.onAuthAction(NavigationCallback.AuthAction.StartChangePassword(token))
        return true
    }
}
