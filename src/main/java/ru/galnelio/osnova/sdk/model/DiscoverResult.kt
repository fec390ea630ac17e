/*
 * Gson model for a discover response, where the payload's items object sorts subsites into five
 * named groups.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

class DiscoverResult : OsnovaResult<DiscoverResult.Result>() {
	data class Result(
		@SerializedName("items")
		var items: Discover? = null
	)

	/**
	 * Each group list starts empty, so a group absent from the JSON reads as no subsites.
	 */
	data class Discover(
		@SerializedName("blogs")
		var blogs: List<SubsiteV2> = listOf(),

		@SerializedName("companies")
		var companies: List<SubsiteV2> = listOf(),

		@SerializedName("sections")
		var sections: List<SubsiteV2> = listOf(),

		@SerializedName("rating")
		var rating: List<SubsiteV2> = listOf(),

		@SerializedName("forced")
		var forced: List<SubsiteV2> = listOf()
	)
}
