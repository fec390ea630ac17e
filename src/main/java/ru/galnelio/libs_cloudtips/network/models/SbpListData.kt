/*
 * Decodes a bank directory and its version string with kotlinx.serialization; every field defaults
 * to null, so absent keys decode without failing.
 */
package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SbpListData(
    val dictionary: List<SbpBankData>? = null,
    val version: String? = null
) {

    /**
     * Bank entry: packageName is read from the JSON key "package_name", while other properties use
     * their own names.
     */
    @Serializable
    internal data class SbpBankData(
        val bankName: String? = null,
        val logoURL: String? = null,
        @SerialName("package_name")
        val packageName: String? = null,
        val schema: String? = null,
        val webClientUrl: String? = null,
        val isWebClientActive: Boolean? = null
    )
}
