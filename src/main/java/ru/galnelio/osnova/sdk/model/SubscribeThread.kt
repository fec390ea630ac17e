/*
 * Serializable result with two flags, each false when absent from input.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeThread(val result: Boolean = false, val subscribe: Boolean = false)
