/*
 * Holds one comment's own fields together with its author, its entry's subsite, its attachment
 * rows and its reaction counters. Some fields are var, so they can be changed on a loaded
 * instance.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.ReactionCounterDb

/**
 * Only donation has a default (null); the non-null in-app and hash fields must always be passed.
 * As a data class, edits to var fields change equals and hashCode.
 */
data class CommentPOJO(
    val commentId: Long,
    val authorId: Int?,
    var date: Long?,
    val lastModificationDate: Long?,
    var isFavorited: Boolean?,
    val dateFavorite: Long?,
    var isEdited: Boolean?,
    val entryId: Int?,
    var level: Int?,
    var isPinned: Boolean?,
    var isIgnored: Boolean?,
    var isRemoved: Boolean?,
    val isRemovedByModerator: Boolean?,
    val isHiddenByBan: Boolean?,
    val replyTo: Long?,
    var text: String?,
    var attaches: String?,
    val isPeekIgnoredComment: Boolean?,
    val hasBranch: Boolean?,
    val inAppPosition: Int,
    val inAppTagName: String,
    val inAppSaveForever: Boolean,
    val entityHash: String,
    val reactionEntityHash: String,
    val etcControls: Embeds.CommentEtcControls?,
    val donate: Embeds.Donate?,
    val donation: Embeds.Donation? = null,

    val entry: EntryPojo?,
    val author: AuthorPojo?,
    val dbAttaches: List<DBAttach>,
    val reactionCounter: List<ReactionCounterDb>
) {
    /**
     * Only isOnline, isMuted and isDonationsEnabled are non-null here.
     */
    data class AuthorPojo(
        val name: String?,
        val avatarUrl: String?,
        val avatarUuid: String?,
        val avatarType: String?,
        val badgeId: String?,
        val isOnline: Boolean,
        val isMuted: Boolean,
        var isFrozen: Boolean?,
        val isPlus: Boolean?,
        val isDonationsEnabled: Boolean,
        var isRemovedByUserRequest: Boolean?
    )

    data class EntryPojo(
        val subsiteId: Int
    )

    companion object {
        /**
         * The string equals the reactionEntityHash property name, so renaming either one means
         * updating the other.
         */
        const val REACTION_ENTITY_HASH_COLUMN_NAME = "reactionEntityHash"
    }
}
