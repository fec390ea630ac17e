/*
 * Turns an API comment into a DBComment row, delegating likes, controls and donate data to their
 * own mappers. convertWithTag then stamps the row with a tag and a tag-scoped unique id.
 */
package ru.galnelio.osnova.mapper

import java.util.regex.Pattern
import javax.inject.Inject
import ru.galnelio.osnova.db.entities.DBComment
import ru.galnelio.osnova.mapper.embeds.CommentEtcControlsMapper
import ru.galnelio.osnova.mapper.embeds.CommentLikesOldMapper
import ru.galnelio.osnova.mapper.embeds.DonateMapper
import ru.galnelio.osnova.sdk.model.CommentOld

class CommentOldMapper @Inject constructor(
    private val commentsLikesOldMapper: CommentLikesOldMapper,
    private val commentEtcControlsMapper: CommentEtcControlsMapper,
    private val donateMapper: DonateMapper
) : Mapper<CommentOld, DBComment> {
    override fun convert(data: CommentOld): DBComment = with(data) {
        // Attachments are dropped for deleted comments, replyTo fills both replyTo and replyToId,
        // and controls stay null without etcControls.
        DBComment(
            position = this.position,
            id = this.id,
            authorId = this.author?.id,
            date = this.date,
            isFavorited = this.isFavorited,
            isEdited = this.isEdited,
            entryId = this.entry?.id,
            attaches = if (this.isDeleted) null else this.attaches,
            level = this.level,
            isPinned = this.isPinned,
            isIgnored = this.isIgnored,
            isRemoved = this.isRemoved,
            replyTo = this.replyTo,
            text = this.text,
            likes = commentsLikesOldMapper.convert(this.likes),
            controls = this.etcControls?.let { commentEtcControlsMapper.convert(it) },
            donate = donateMapper.convert(this.donate),
            hasBranch = this.hasBranch,
            isPinnedTop = this.isPinnedTop,
            isPinnedBottom = this.isPinnedBottom,
            hasConfetti = this.text?.let {
                // True when the text contains the party emoji, and null when there is no text.
                Pattern.compile("🎉").matcher(it).find()
            },
            replyToId = this.replyTo
        )
    }

    fun convertWithTag(comment: CommentOld, tag: String): DBComment = with(convert(comment)) {
        this.tag = tag
        // For tag "feed" and id 42 this gives "feed-42", so the same comment gets a distinct id
        // under each tag.
        this.uniqueId = "$tag-${comment.id}"
        this
    }

}
