/*
 * Gson-mapped envelope for API responses: an optional message plus a typed result, with nested
 * generic shapes that a result can take, namely one typed item, a paged item list, or a
 * cursor-paged list with metadata.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class OsnovaResult<T> : Serializable {

    @SerializedName("message") val message: String? = null
    @SerializedName("result") val result: T? = null

    data class OsnovaItem<T>(
            @SerializedName("type") val type: String? = null,
            @SerializedName("data") val data: T? = null,
            @SerializedName("meta") val meta: ConsolidatedItem.Meta? = null
    )

    /**
     * L types lastSortingValue; every paging field is nullable, so any of them may be absent from
     * a page.
     */
    data class OsnovaItems<T, L>(
            @SerializedName("items") val items: List<T> = listOf(),
            @SerializedName("lastId") val lastId: Long? = null,
            @SerializedName("nextPage") val nextPage: Int? = null,
            @SerializedName("total") val total: Int? = null,
            @SerializedName("lastSortingValue") val lastSortingValue: L? = null
    )

    /**
     * Pages by a cursor string instead of an id or page number; M types the accompanying meta.
     */
    data class OsnovaItemsWithMeta<I, M>(
            @SerializedName("items") val items: List<I> = listOf(),
            @SerializedName("cursor") val cursor: String? = null,
            @SerializedName("meta") val meta: M? = null
    )
}
