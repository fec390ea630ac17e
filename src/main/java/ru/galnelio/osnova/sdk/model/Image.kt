/*
 * Gson model for an image, carrying only its nullable src string.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class Image (
	@SerializedName("src")
	val src: String?
)
