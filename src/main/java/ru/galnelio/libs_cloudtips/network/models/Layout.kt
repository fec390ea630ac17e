/*
 * Serializable holder for one optional layout identifier that defaults to null.
 */
package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.Serializable

@Serializable
data class Layout(
    val layoutId: String? = null
)
