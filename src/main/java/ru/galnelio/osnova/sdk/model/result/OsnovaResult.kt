/*
 * Generic serializable wrappers for API replies: a result or message, plus nested shapes for
 * single items and paged lists. Every field has a default, so absent keys decode as null or empty.
 */
package ru.galnelio.osnova.sdk.model.result

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.ConsolidatedItem

@Serializable
data class OsnovaResult<T>(
    val result: T? = null,
    val message: String? = null
) {
    @Serializable
    data class OsnovaItem<T>(
        val type: String? = null,
        val data: T? = null,
        val meta: ConsolidatedItem.Meta? = null
    )

    /**
     * Page position comes from lastId, nextPage or a lastSortingValue typed L.
     */
    @Serializable
    data class OsnovaItems<T, L>(
        val items: List<T> = emptyList(),
        val lastId: Long? = null,
        val nextPage: Int? = null,
        val total: Int? = null,
        val lastSortingValue: L? = null
    )

    /**
     * Pages by an opaque cursor string instead.
     */
    @Serializable
    data class OsnovaItemsWithMeta<I, M>(
        val items: List<I> = emptyList(),
        val cursor: String? = null,
        val meta: M? = null
    )
}
