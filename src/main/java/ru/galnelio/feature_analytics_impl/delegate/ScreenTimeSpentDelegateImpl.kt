/*
 * Forwards each screen time request to the injected tracker's startTracking and keeps no state of
 * its own.
 */
package ru.galnelio.feature_analytics_impl.delegate

import ru.galnelio.feature_analytics.ScreenTimeSpentTracker
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenTimeSpentParam

class ScreenTimeSpentDelegateImpl constructor(
    private val screenTimeSpentTracker: ScreenTimeSpentTracker
) : ScreenTimeSpentDelegate {

    override fun trackScreenTimeSpent(param: ScreenTimeSpentParam) {
        screenTimeSpentTracker.startTracking(param)
    }
}
