/*
 * Serializable payer-fee settings whose nullable raw fields are exposed only as non-null Boolean
 * getters.
 */
package ru.galnelio.libs_cloudtips.network.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PayerFee(
    private val enabled: Boolean? = null,
    private val initialState: String? = null
) : Parcelable {

    @get:JvmName("getIsEnabled")
    val isEnabled: Boolean
        get() = this.enabled ?: false

    /**
     * Case-sensitive: only exactly "Enabled" is true, so null or "enabled" gives false.
     */
    @get:JvmName("getIsOnStart")
    val isOnStart: Boolean
        get() = this.initialState == "Enabled"
}
