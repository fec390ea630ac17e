/*
 * Describes the Room table subsites, keyed by a supplied id, with a name and an optional avatar
 * uuid.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subsites")
data class SubsiteDb(
    @PrimaryKey @ColumnInfo(name = SUBSITE_ID_COLUMN_NAME) val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "avatar_uuid") val avatarUuid: String?
) {
    companion object {
        const val SUBSITE_ID_COLUMN_NAME = "id"
    }
}
