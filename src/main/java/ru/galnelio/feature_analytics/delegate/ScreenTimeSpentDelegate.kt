/*
 * Single-method interface that hands a ScreenTimeSpentParam on for screen-time tracking.
 */
package ru.galnelio.feature_analytics.delegate

import ru.galnelio.feature_analytics.model.ScreenTimeSpentParam

interface ScreenTimeSpentDelegate {
    fun trackScreenTimeSpent(param: ScreenTimeSpentParam)
}
