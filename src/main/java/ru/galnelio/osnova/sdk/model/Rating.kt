/*
 * Gson maps a rating payload into tabs, each holding named categories of ranked items, plus a
 * separate list of subsites.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("tabs") val tabs: List<Tab>,
    @SerializedName("subsites") val subsites: List<SubsiteV2>
) {
    /**
     * The JSON key data fills categories, so the Kotlin property name can change without touching
     * the wire format.
     */
    data class Tab(
        @SerializedName("name") val name: String,
        @SerializedName("tag") val tag: String,
        @SerializedName("data") val categories: List<Category>
    ) {
        data class Category(
            @SerializedName("categoryName") val categoryName: String,
            @SerializedName("categoryId") val categoryId: String,
            @SerializedName("items") val items: List<Item>
        ) {
            /**
             * Rating arrives as a string, not a number; the state default of 0 applies only when
             * the Kotlin constructor runs, which Gson may bypass for a missing key.
             */
            data class Item(
                @SerializedName("subsiteId") val subsiteId: Int,
                @SerializedName("position") val position: Int,
                @SerializedName("state") val state: Int = 0,
                @SerializedName("rating") val rating: String
            )
        }
    }

    companion object {
        const val CATEGORY_BLOGS = "blogs"
        const val CATEGORY_COMMENTATORS = "commentators"
        const val CATEGORY_SUBSITES = "subsites"
        const val CATEGORY_DONATORS = "donators"
    }
}
