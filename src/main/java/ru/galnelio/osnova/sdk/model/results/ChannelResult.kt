/*
 * Wraps one Channel, which decodes as null when the "channel" key is absent.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.messenger.Channel

@Serializable
data class ChannelResult(
    val channel: Channel? = null
)
