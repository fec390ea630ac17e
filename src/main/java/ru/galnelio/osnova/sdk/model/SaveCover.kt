/*
 * Cover to save: a nullable source and a flag marking it as video.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class SaveCover(
    @SerializedName("src") val src: String?,
    @SerializedName("isVideo") val isVideo: Boolean
)
