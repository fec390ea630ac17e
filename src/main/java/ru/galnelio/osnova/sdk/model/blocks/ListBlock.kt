package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to an empty item list and an empty type.
 */
@Serializable
data class ListBlock(
	val items: List<String> = listOf(),
	val type: String = ""
)
{
	companion object
	{
		const val TYPE_DOTS = "UL" // When item in list started with dot
		const val TYPE_LIST = "OL" // When item in list started with number
	}
}
