/*
 * Room entity for a repost, keyed by id, with nullable title and author name.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity

@Entity(tableName = "reposts_table", primaryKeys = ["id"])
data class DBRepost(
    val id: Int,
    val isNotAvailable: Boolean,
    val title: String?,
    val authorName: String?
)
