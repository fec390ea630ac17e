package ru.galnelio.feature_analytics.model

/**
 * One screen shown: screenId tells two showings of the same key apart, and the optional fields go
 * with the hit that is sent for it.
 */
data class ScreenModel(
    val screenId: Int,
    val key: ScreenKey,
    val userId: String? = null,
    val postId: Long? = null,
    val entriesTag: String? = null,
)
