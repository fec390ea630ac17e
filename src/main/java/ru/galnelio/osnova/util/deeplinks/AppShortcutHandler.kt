/*
 * Maps the two launcher shortcut actions to screens: favorites is opened as a destination, and
 * notifications selects the updates tab. Unknown actions return false, so the intent is left for
 * other handlers.
 */
package ru.galnelio.osnova.util.deeplinks

import android.content.Intent

import ru.galnelio.osnova.R

class AppShortcutHandler : IntentHandler {
    override fun handleIntent(intent: Intent, callback: NavigationCallback): Boolean {
        when (intent.action) {
            // Items from the launcher shortcuts
            "ru.galnelio.osnova.appshortcuts.FAVORITES" -> {
                callback.onNavigateTo(R.id.favoritesFragment)
            }
            "ru.galnelio.osnova.appshortcuts.NOTIFICATIONS" -> {
                callback.onTabSelected(R.id.updatesFragment, null)
            }
            else -> return false
        }

        return true
    }
}
