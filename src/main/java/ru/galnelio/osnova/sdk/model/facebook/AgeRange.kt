/*
 * Gson model holding a nullable minimum age, which stays null when absent.
 */
package ru.galnelio.osnova.sdk.model.facebook

import com.google.gson.annotations.SerializedName

data class AgeRange(
    @SerializedName("min") val min: Int? = null
)
