/*
 * Room entity linking a place string to an entity id; the composite key allows one row per place
 * and entity pair.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "entity_place",
    primaryKeys = ["place", "entity_id"],
    indices = [
        Index(EntityPlaceDb.ENTITY_ID_COLUMN_NAME)
    ]
)
data class EntityPlaceDb(
    val id: Int = 0,
    val place: String,
    @ColumnInfo(index = true, name = EntityPlaceDb.ENTITY_ID_COLUMN_NAME)
    val entityId: Long
) {
    companion object {
        /**
         * Both the index and the column annotation refer to this constant, so they name the same
         * column.
         */
        const val ENTITY_ID_COLUMN_NAME = "entity_id"
    }
}
