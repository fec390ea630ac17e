/*
 * Serializable media entry whose nested MediaDto ContentMapper reads; color may be absent and then
 * defaults to null.
 */
package ru.galnelio.feature_promo_impl.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaItemDto(
    val data: MediaDto,
    val type: String
) {
    @Serializable
    data class MediaDto(
        val type: String,
        val color: String? = null,
        val uuid: String,
        val height: Int,
        val width: Int
    )
}
