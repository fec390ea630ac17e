/*
 * Serializable subscription state whose five fields have no defaults, so decoding requires every
 * one.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionInfoDTO(
    val source: Int,
    val isActive: Boolean,
    val isRecurring: Boolean,
    val paidUntil: Long,
    val dateNextTransaction: Long
)
