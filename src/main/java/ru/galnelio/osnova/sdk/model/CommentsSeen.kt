/*
 * Kotlinx-serializable comment count and date; either field missing from input decodes as zero.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentsSeen(
  val count: Int = 0,
  val date: Long = 0
)
