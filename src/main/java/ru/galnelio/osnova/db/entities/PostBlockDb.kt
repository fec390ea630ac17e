/*
 * Describes the Room table post_blocks, which holds typed text blocks that belong to posts, with
 * many rows allowed per post id.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on post_id lets a query for all blocks of one post avoid scanning the whole table.
 */
@Entity(
    tableName = "post_blocks",
    indices = [Index(PostBlockDb.POST_ID_COLUMN_NAME)]
)
data class PostBlockDb(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = POST_ID_COLUMN_NAME) val postId: Long,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "data", typeAffinity = ColumnInfo.TEXT) val data: String
) {
    companion object {
        const val POST_ID_COLUMN_NAME = "post_id"
    }
}
