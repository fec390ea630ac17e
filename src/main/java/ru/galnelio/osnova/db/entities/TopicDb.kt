/*
 * Describes the Room table topics, keyed by a generated local id, so the same topic id can appear
 * in more than one row.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "topics")
data class TopicDb(
    @PrimaryKey(autoGenerate = true) val localId: Long = 0,
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "image_url") val imageUrl: String?
)
