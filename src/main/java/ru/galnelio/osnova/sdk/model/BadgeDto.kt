/*
 * Gson-mapped badge record whose JSON "src" value is stored as base64svg.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class BadgeDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("src") val base64svg: String
)
