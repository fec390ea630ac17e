/*
 * Keeps the app's dynamic launcher shortcuts in step with sign-in state. The caller passes whether
 * a user is signed in, and the object either clears the dynamic shortcuts or publishes the fixed
 * pair that shortcut builds from an id, intent action, label and icon.
 */
package ru.galnelio.osnova.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R

/**
 * The launcher shortcuts to the favorites and the notifications. Both need a signed-in user, so
 * they exist only while one is; Main's AppShortcutHandler opens them by their action.
 */
object Shortcuts {

    fun createShortcutsDependsOnLogin(context: Context, isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            return
        }
        // setDynamicShortcuts replaces the whole published set, so calling this again on every
        // sign-in leaves no duplicates.
        ShortcutManagerCompat.setDynamicShortcuts(
            context,
            listOf(
                shortcut(context, "favorites", "ru.galnelio.osnova.appshortcuts.FAVORITES", R.string.shortcut_favorites, R.drawable.bottom_bar_feed),
                shortcut(context, "notifications", "ru.galnelio.osnova.appshortcuts.NOTIFICATIONS", R.string.shortcut_notifications, R.drawable.bottom_bar_notification)
            )
        )
    }

    /**
     * The id also goes into the app_shortcut_intent_key extra, so the launched activity sees which
     * shortcut opened it as well as the action.
     */
    private fun shortcut(context: Context, id: String, action: String, label: Int, icon: Int) =
        ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(context.getString(label))
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(Intent(context, Main::class.java).setAction(action).putExtra("app_shortcut_intent_key", id))
            .build()
}
