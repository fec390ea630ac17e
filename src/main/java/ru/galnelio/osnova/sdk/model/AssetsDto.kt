/*
 * Serializable model of a reaction asset list; defaults let payloads without these keys decode to
 * empty values, and animatedUuid may be absent.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class AssetsDto(
    val reactions: List<ReactionAsset> = emptyList(),
) {
    @Serializable
    data class ReactionAsset(
        val id: Int = 0,
        val type: String = "",
        val staticUuid: String = "",
        val animatedUuid: String? = null,
    ) {
        /**
         * Known values for the type field.
         */
        companion object {
            const val TYPE_FREE = "free"
            const val TYPE_PLUS = "plus"
        }
    }
}
