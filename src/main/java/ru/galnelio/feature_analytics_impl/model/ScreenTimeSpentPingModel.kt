/*
 * Holds one screen ping: a hit id and its timestamp.
 */
package ru.galnelio.feature_analytics_impl.model

data class ScreenTimeSpentPingModel(
    val hitId: String,
    val timestamp: Long
)
