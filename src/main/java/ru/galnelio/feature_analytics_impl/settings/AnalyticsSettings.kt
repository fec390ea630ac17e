/*
 * Exposes a single flag telling whether analytics is switched on.
 */
package ru.galnelio.feature_analytics_impl.settings

interface AnalyticsSettings {
    val isEnabled: Boolean
}
