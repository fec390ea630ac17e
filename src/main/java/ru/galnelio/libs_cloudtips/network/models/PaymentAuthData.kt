/*
 * Serializable payment-auth response; the raw status string stays private and is read as an enum.
 */
package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAuthData(
    val acsUrl: String? = null,
    val md: String? = null,
    val paReq: String? = null,
    private val statusCode: String? = null,
    val externalId: String? = null
) {

    /**
     * Null or unrecognised codes become UNKNOWN.
     */
    @get:JvmName("getStatusCode")
    val authStatusCode: PaymentAuthStatusCode
        get() = PaymentAuthStatusCode.getByName(statusCode)
}
