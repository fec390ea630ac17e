/*
 * Describes one comment with its author, a short reference to its entry, attached media, state
 * flags, favourite and edit dates, and its place in a thread given by replyTo and level.
 */
package ru.galnelio.core_model.comment

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.user.UserModel

/**
 * Only donation and donations are nullable.
 */
data class CommentModel(
    val id: Long,
    val date: Long,
    val author: UserModel,
    val entry: EntryRef,
    val isPinned: Boolean,
    val donation: Int?,
    val donations: DonationModel?,
    val media: List<AndropovModel>,
    val isRemoved: Boolean,
    val isIgnored: Boolean,
    val text: String,
    val replyTo: Long,
    val level: Int,
    val isFavorited: Boolean,
    val dateFavorite: Long,
    val isEdited: Boolean,
    val lastModificationDate: Long
) {
    /**
     * Keeps only the entry's id, subsite id and title rather than a whole entry.
     */
    data class EntryRef(
        val id: Long,
        val subsiteId: Long,
        val title: String,
    )
}
