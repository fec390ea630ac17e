/*
 * Gson model for a keyword, carrying just its text from JSON.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class KeywordDto(
	@SerializedName("text")
	val text: String
)
