/*
 * Declares a tracker named by screenName that reads an Intent and starts and stops timing for a
 * given parameter.
 */
package ru.galnelio.feature_analytics

import android.content.Intent

import ru.galnelio.feature_analytics.model.ScreenTimeSpentParam

interface ScreenTimeSpentTracker {
    val screenName: String
    fun handleIntent(intent: Intent)
    fun startTracking(param: ScreenTimeSpentParam)
    fun stopTracking()
}
