/*
 * Gson-mapped uploaded video: numeric id, image string, and width and height.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class UploadedVideo(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
