/*
 * Kotlinx-serializable id and title pair; decoding fails if either field is absent.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class CompanyCategoryDto(
  val id: String,
  val title: String
)
