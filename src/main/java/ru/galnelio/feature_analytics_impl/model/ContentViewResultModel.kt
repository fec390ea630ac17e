/*
 * Result of sending content views; it carries only the session id the service returns.
 */
package ru.galnelio.feature_analytics_impl.model

data class ContentViewResultModel(val sessionId: String)
