/*
 * Forwards an intent to navigation, then clears the stored pending intent.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.Intent

internal suspend fun MainFragment.handleIncomingIntent(intent: Intent) {
    navigationResolver.handleIntent(intent)
    pendingIntent = null
}
