/*
 * Sends settings links to the matching settings screen for a logged-in user, and sends a
 * logged-out user to the more tab.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.osnova.R

class SettingsRule(
    private val handler: AppDeepLinkHandler,
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        // Login is checked before the pattern, so a logged-out user reaches the more tab whichever
        // settings link matched.
        if (!handler.auth.isLoggedIn) {
            callback.onTabSelected(R.id.moreFragment, null)
            return true
        }

        // Any pattern not listed falls back to general settings.
        val destination = when (pattern) {
            AppDeepLinkHandler.SettingsNotifications -> R.id.settingsNotificationsFragment
            AppDeepLinkHandler.SettingsFeeds -> R.id.settingsFeedsFragment
            // Blog settings open the more screen rather than a separate settings screen.
            AppDeepLinkHandler.SettingsBlog -> R.id.moreFragment
            AppDeepLinkHandler.SettingsGeneral -> R.id.settingsGeneralFragment
            else -> R.id.settingsGeneralFragment
        }
        callback.onNavigateTo(destination)
        return true
    }
}
