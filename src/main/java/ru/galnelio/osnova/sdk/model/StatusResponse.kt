package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(
    val status: Int? = null,
) {
    /**
     * Only 2xx statuses count as success; a null status never does.
     */
    fun isSuccessful(): Boolean = status != null && status in 200..299
}
