/*
 * Describes the Room table locates, keyed by the locate URL string, with a type and a nullable
 * text column for stored data.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locates")
data class LocateDb(
    @PrimaryKey @ColumnInfo(name = LOCATE_URL_COLUMN_NAME) val locateUrl: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = LOCATE_DATA_COLUMN_NAME, typeAffinity = ColumnInfo.TEXT) val dataBlob: String?
) {
    /**
     * Column names are compile-time constants, so annotation arguments and query strings can use
     * them.
     */
    companion object {
        const val LOCATE_URL_COLUMN_NAME = "locate_url"
        const val LOCATE_DATA_COLUMN_NAME = "locate_data"
    }
}
