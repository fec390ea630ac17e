/*
 * Describes the Room table reaction_assets, keyed by an integer id, where each row has a type, a
 * static uuid, an optional animated uuid and an order value.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied rather than generated, so inserting an id that already exists leads to a key
 * conflict.
 */
@Entity(tableName = "reaction_assets")
data class ReactionAssetDb(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "static_uuid", typeAffinity = ColumnInfo.TEXT) val staticUuid: String,
    @ColumnInfo(name = "animated_uuid", typeAffinity = ColumnInfo.TEXT) val animatedUuid: String? = null,
    @ColumnInfo(name = "order", typeAffinity = ColumnInfo.INTEGER) val order: Int
)
