/*
 * Maps the JSON "channels" array onto items, and decoding fails if that key is missing.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.messenger.Channel

@Serializable
data class ChannelsResult(
    @SerialName("channels")
    val items: List<Channel>
)
