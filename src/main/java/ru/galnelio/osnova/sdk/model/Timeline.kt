/*
 * Serializable timeline of consolidated items with an optional cursor, last id, sorting value and
 * excluded ids, which default to empty or null.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Timeline(
        val items: List<ConsolidatedItem> = listOf(),
        val cursor: String? = null,
        val lastId: Int? = null,
        var lastSortingValue: Double? = null,
        var excludeIds: List<Int>? = null
) {
    companion object {
        /**
         * This is a getter, so each read builds a new Timeline.
         */
        val EMPTY: Timeline
            get() = Timeline()
    }
}
