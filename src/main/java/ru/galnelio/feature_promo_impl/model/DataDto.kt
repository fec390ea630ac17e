/*
 * Models a promo payload for kotlinx.serialization, with the top-level data holding an adverts
 * block whose ads each carry a content item, a hash, legal text and ord data. The generated
 * serializers decode the nested classes together in one pass.
 */
package ru.galnelio.feature_promo_impl.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class DataDto(
    val adverts: AdvertsDto,
    val boosterUid: String
) {

    @Serializable
    data class AdvertsDto(
        @SerialName("entry")
        val ads: List<AdDto>
    )

    /**
     * None of these properties has a default, so a missing key fails decoding of the whole
     * payload.
     */
    @Serializable
    data class AdDto(
        val id: Int,
        val contents: ContentItemDto,
        val hash: String,
        val legalText: String,
        val ord: OrdDto
    ) {

        @Serializable
        data class ContentItemDto(
            val data: ContentDto,
            val mode: String,
            val version: Int
        ) {
            @Serializable
            data class ContentDto(
                val id: Long,
                val link: String,
                val title: String,
                val description: String,
                val date: Long? = null,
                val media: MediaItemDto? = null,
                val creator: JsonElement? = null,
                val subsite: JsonElement? = null,
                val button: ButtonDto? = null
            ) {
                @Suppress("unused")
                @Serializable
                data class ButtonDto(
                    val text: String,
                    val url: String
                )

                @Suppress("unused")
                @Serializable
                data class SubsiteDtoV1(
                    val name: String,
                    val avatar: MediaItemDto
                )

                @Suppress("unused")
                @Serializable
                data class SubsiteDtoV2(
                    val id: Long,
                    val url: String,
                    val name: String,
                    val avatar: MediaItemDto
                )
            }
        }

        @Serializable
        data class OrdDto(
            val token: String,
            val advertiser: String
        )
    }
}
