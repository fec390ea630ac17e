/*
 * Room entity for a saved gif, keyed by uuid, with Kotlin property names mapped to snake_case
 * column names through ColumnInfo.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "saved_gifs",
    primaryKeys = ["uuid"]
)
/**
 * The uuid, sizes, date_last_used timestamp and andropov string are non-null, while tenor id and
 * both urls may be null.
 */
data class GifDb(
    @ColumnInfo(name = "uuid") val leonardoUuid: String,
    @ColumnInfo(name = "tenor_id") val tenorId: String?,
    @ColumnInfo(name = "width") val width: Int,
    @ColumnInfo(name = "height") val height: Int,
    @ColumnInfo(name = "source_url") val sourceUrl: String?,
    @ColumnInfo(name = "preview_url") val previewUrl: String?,
    @ColumnInfo(name = "date_last_used") val dateLastUsedTimestamp: Long,
    @ColumnInfo(name = "andropov") val andropovBlob: String
)
