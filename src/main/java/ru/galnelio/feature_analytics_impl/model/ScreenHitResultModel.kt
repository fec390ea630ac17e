/*
 * Result of sending one screen hit: the hit id together with its session id.
 */
package ru.galnelio.feature_analytics_impl.model

data class ScreenHitResultModel(
    val hitId: String,
    val sessionId: String
)
