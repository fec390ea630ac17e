/*
 * Room row holding one comment draft per entryId, with an optional reply target and donation sum.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBDraft(
    @PrimaryKey
    val entryId: Int = 0,

    val commentText: String = "",
    val replyCommentId: Long? = null,
    val donationSum: Int? = null
)
