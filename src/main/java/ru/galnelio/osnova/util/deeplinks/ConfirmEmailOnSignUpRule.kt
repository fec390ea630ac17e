/*
 * Turns a matched link into a sign-up email confirmation auth action that carries the token taken
 * from capture group 1.
 */
package ru.galnelio.osnova.util.deeplinks

class ConfirmEmailOnSignUpRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // The token is read at index 1, so a list of fewer than two groups returns false and sends
        // no action.
        if (groups.size < 2) return false

        val token = groups[1]
        val action = NavigationCallback.AuthAction.ConfirmEmailOnSignUp(token)

        callback
            .onAuthAction(action)

        return true
    }
}
