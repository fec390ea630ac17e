/*
 * Holds the payment details for a donation, mapping snake_case JSON keys to properties; the sum is
 * kept as a string, not a number.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DonationPaymentInfoDto(
  @SerialName("payment_link")
  val link: String,
  @SerialName("layout_id")
  val layoutId: String,
  @SerialName("invoice_id")
  val invoiceId: String,
  val sum: String
)
