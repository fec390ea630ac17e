/*
 * Gson model wrapping an optional nested Data object read from the data key.
 */
package ru.galnelio.osnova.sdk.model.facebook

import com.google.gson.annotations.SerializedName

data class Picture(
    @SerializedName("data") val data: Data? = null
)
