/*
 * Turns an API comment into a database comment row. Author and entry are reduced to their ids, and
 * nested controls, donation and media become embeds or a string. convertWithTag wraps convert and
 * adds a tag plus an entity hash built from that tag, so rows for the same comment differ per tag.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.EntityHash
import ru.galnelio.osnova.db.entities.DBComment
import ru.galnelio.osnova.mapper.embeds.CommentEtcControlsMapper
import ru.galnelio.osnova.mapper.embeds.DonateMapper
import ru.galnelio.osnova.sdk.model.Comment

class CommentMapper @Inject constructor(
    private val commentEtcControlsMapper: CommentEtcControlsMapper,
    donateMapper: DonateMapper
) : Mapper<Comment, DBComment> {
    override fun convert(data: Comment): DBComment {
        // position is written to both position and inAppPosition. attaches holds media's toString
        // result, and it is null for deleted comments even when media is present.
        // reactionEntityHash passes 1 as the second ReactionCounters argument, while EntryV2Mapper
        // passes 0 for entries.
        return DBComment(
            position = data.position,
            commentId = data.id,
            authorId = data.author.id,
            entryId = data.entry.id,
            date = data.date,
            level = data.level,
            text = data.text,
            isPinned = data.isPinned,
            isRemoved = data.isRemoved,
            isRemovedByModerator = data.isRemovedByModerator,
            isHiddenByBan = data.isHiddenByBan,
            lastModificationDate = data.lastModificationDate,
            attaches = if (!data.isDeleted) data.media?.toString() else null,
            replyTo = data.replyTo,
            isIgnored = data.isIgnored,
            inAppPosition = data.position,
            isFavorited = data.isFavorited,
            dateFavorite = data.dateFavorite,
            isEdited = data.isEdited,
            etcControls = data.etcControls?.let { commentEtcControlsMapper.convert(it) },
            donate = data.donation?.let { Embeds.Donate(it.toInt()) },
            hasBranch = data.hasBranch,
            donation = data.donations?.let { Embeds.Donation(it.amount, it.isDonated) },
            reactionEntityHash = EntityHash.ReactionCounters(data.id, 1).name
        )
    }

    fun convertWithTag(comment: Comment, tag: String): DBComment {
        return convert(comment).apply {
            inAppTagName = tag
            // For tag "feed" and comment id 42 the hash becomes "feed-42".
            entityHash = "$tag-${comment.id}"
        }
    }
}
