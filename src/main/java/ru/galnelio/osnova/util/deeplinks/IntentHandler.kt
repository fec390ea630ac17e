package ru.galnelio.osnova.util.deeplinks

import android.content.Intent

/**
 * Handles an incoming intent before any link matching; returns true when it navigated.
 */
interface IntentHandler {
    fun handleIntent(intent: Intent, callback: NavigationCallback): Boolean
}
