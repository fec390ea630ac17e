/*
 * Describes the Room table posts, keyed by a post id that the caller supplies rather than one that
 * is generated, with the author's subsite id and an optional title.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "posts")
data class PostDb(
    @PrimaryKey @ColumnInfo(name = POST_ID_COLUMN_NAME) val id: Long,
    @ColumnInfo(name = AUTHOR_SUBSITE_ID_COLUMN_NAME) val authorId: Long,
    @ColumnInfo(name = "title") val title: String?,
) {
    companion object {
        const val POST_ID_COLUMN_NAME = "id"
        const val AUTHOR_SUBSITE_ID_COLUMN_NAME = "author_subsite_id"
    }
}
