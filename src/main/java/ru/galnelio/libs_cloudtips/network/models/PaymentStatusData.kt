/*
 * Keeps the raw status string private and exposes it only as a fixed enum.
 */
package ru.galnelio.libs_cloudtips.network.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusData(
    private val status: String? = null
) {
    /**
     * Ignores case, so "success" gives Success; null or unknown text gives Failed.
     */
    fun getStatus(): Status = Status
        .values()
        .firstOrNull { it.name.equals(status, true) }
        .let { it ?: Status.Failed }

    @Keep
    enum class Status {
        Wait,
        Success,
        Failed
    }
}
