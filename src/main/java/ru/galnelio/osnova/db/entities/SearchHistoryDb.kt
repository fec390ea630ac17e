/*
 * Describes the Room table search_history, where each row holds a search text and its last-used
 * time under a generated id.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryDb(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "search") val text: String,
    @ColumnInfo(name = "time") val lastUsedTime: Long
)
