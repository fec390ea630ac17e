/*
 * Reports analytics as enabled: the getter returns true on every read.
 */
package ru.galnelio.osnova.di.impl.analytics

import javax.inject.Inject
import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings

class AnalyticsSettingsImpl @Inject constructor() : AnalyticsSettings {
    override val isEnabled: Boolean
        get() = true
}
