/*
 * Wraps a list of badge asset records decoded from JSON.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeAssetsDto(
    val badges: List<BadgeAsset>
) {

    /**
     * animatedUuid defaults to null, so entries without it still decode; the other fields have no
     * defaults and must be present.
     */
    @Serializable
    data class BadgeAsset(
        val id: String,
        val type: String,
        val staticUuid: String,
        val animatedUuid: String? = null
    )
}
