/*
 * Gson wrapper that reads an optional EtcControls object from the etcControls key, and is null
 * when that key is missing.
 */
package ru.galnelio.osnova.sdk.model.results

import com.google.gson.annotations.SerializedName

import ru.galnelio.osnova.sdk.model.EtcControls

data class EtcControlsResult(
    @SerializedName(value = "etcControls")
    val etcControls: EtcControls? = null
)
