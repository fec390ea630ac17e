/*
 * Serializable payload pairing a type string with GIF media details; bitrate and size fall back to
 * null when absent from input.
 */
package ru.galnelio.data_gif.model

import kotlinx.serialization.Serializable

@Serializable
data class AddGifAndropovDto(
  val type: String,
  val data: Data
) {
  @Serializable
  data class Data(
    val width: Int,
    val height: Int,
    val type: String,
    val uuid: String,
    val color: String,
    val bitrate: Long? = null,
    val size: Long? = null
  )
}
