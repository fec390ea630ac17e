/*
 * Describes the Room table reaction_counters, holding a count and a selection flag for each
 * reaction on each content entity.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key of contentEntityHash and reactionId allows one row per reaction per content
 * entity, and contentId has its own index for lookups by id.
 */
@Entity(
    tableName = "reaction_counters",
    primaryKeys = ["contentEntityHash", ReactionCounterDb.REACTION_ID_COLUMN_NAME],
    indices = [Index(ReactionCounterDb.CONTENT_ENTITY_HASH_COLUMN_NAME), Index(ReactionCounterDb.CONTENT_ID_COLUMN_NAME)]
)
data class ReactionCounterDb(
    @ColumnInfo(name = CONTENT_ENTITY_HASH_COLUMN_NAME) val contentEntityHash: String,
    @ColumnInfo(name = "count") val count: Int,
    @ColumnInfo(name = CONTENT_ID_COLUMN_NAME) val contentId: Long,
    @ColumnInfo(name = REACTION_ID_COLUMN_NAME) val reactionId: Int,
    @ColumnInfo(name = "isSelected") val isSelected: Boolean,
){
    companion object {
        const val CONTENT_ENTITY_HASH_COLUMN_NAME = "contentEntityHash"
        const val CONTENT_ID_COLUMN_NAME = "contentId"
        const val REACTION_ID_COLUMN_NAME = "reactionId"

        /**
         * Integer codes for the kind of content a counter belongs to: 0 for posts and 1 for
         * comments.
         */
        const val POST_CONTENT_TYPE = 0
        const val COMMENT_CONTENT_TYPE = 1
    }
}
