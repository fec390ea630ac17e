/*
 * Room entity holding paging position data, one row per label, with every position field nullable
 * and defaulting to null.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity

@Entity(tableName = "paging_remote_keys", primaryKeys = ["label"])
data class DBPagingRemoteKey(
    val label: String,
    val offset: Int? = null,
    val lastId: Long? = null,
    val lastSortingValue: Double? = null,
    val cursor: String? = null,
    val prevOffset: Int? = null,
    val nextOffset: Int? = null,
    val objectId: Int? = null
)
