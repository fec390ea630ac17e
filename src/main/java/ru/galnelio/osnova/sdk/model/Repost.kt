/*
 * Carries a repost result for kotlinx.serialization, mapping snake_case keys via SerialName; no
 * field has a default, so decoding needs every key present.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Repost(
    val result: Boolean,
    val count: Int,
    @SerialName("mine_count") val mineCount: Int,
    @SerialName("subsite_name") val subsiteName: String,
)
