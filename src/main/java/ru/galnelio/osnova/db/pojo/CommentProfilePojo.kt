/*
 * Carries a comment as shown in a profile: its own fields, nested author and entry summaries, its
 * attachments and its reaction counts. All properties are read-only, and only donation has a
 * default, so every other value must be passed when it is built.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.ReactionCounterDb

data class CommentProfilePojo(
    val entryId: Int?,
    val commentId: Long,
    val authorId: Int?,
    val date: Long?,
    val text: String?,
    val entityHash: String,
    val reactionEntityHash: String,
    val donate: Embeds.Donate?,
    val donation: Embeds.Donation? = null,

    val entry: EntryPojo?,
    val author: AuthorPojo?,

    val attaches: List<DBAttach>,

    val reactionCounter: List<ReactionCounterDb>
) {
    data class AuthorPojo(
        val name: String?,
        val avatarUrl: String?,
        val isVerified: Boolean,
        val isDonationsEnabled: Boolean
    )
    data class EntryPojo(
        val title: String?
    )
}
