/*
 * Immutable value pairing a content key and numeric id with nullable descriptive fields.
 */
package ru.galnelio.feature_analytics.model

/**
 * Equality and hashing compare all eight properties, nullable ones included.
 */
data class ContentModel(
    val key: ContentKey,
    val referer: String?,
    val index: Int?,
    val contentId: Long,
    val statGroup: String?,
    val hitId: String?,
    val slotType: String?,
    val contentDisplayType: String?,
)
