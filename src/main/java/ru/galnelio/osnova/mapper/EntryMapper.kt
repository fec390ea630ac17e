/*
 * Flattens an API Entry, or its absence, into a DBEntry row. Nested markup, likes, seen counts,
 * controls and comment editor data go to injected embed mappers.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.mapper.embeds.CommentsSeenCountMapper
import ru.galnelio.osnova.mapper.embeds.EntryCommentEditorMapper
import ru.galnelio.osnova.mapper.embeds.EntryEtcControlsMapper
import ru.galnelio.osnova.mapper.embeds.EntryLikesOldMapper
import ru.galnelio.osnova.mapper.embeds.HtmlOldMapper
import ru.galnelio.osnova.sdk.model.Entry

/**
 * Implements Mapper over a nullable Entry, so callers may pass null directly.
 */
class EntryMapper @Inject constructor(
    private val entryLikesOldMapper: EntryLikesOldMapper,
    private val htmlOldMapper: HtmlOldMapper,
    private val commentsSeenCountMapper: CommentsSeenCountMapper,
    private val etcControlsMapper: EntryEtcControlsMapper,
    private val commentEditorMapper: EntryCommentEditorMapper
) : Mapper<Entry?, DBEntry> {
    /**
     * A null entry still yields a row: ids, hits and counters fall back to 0, flags to false and
     * text fields to null. markup, rating and commentEditor skip their mappers when the source is
     * null, while commentsSeenCount and controls pass the nullable value on. isContentProtected is
     * always true, thanks is always null, and originalAuthor comes from the repost's author.
     */
    override fun convert(entry: Entry?): DBEntry = DBEntry(
        entryId = entry?.id ?: 0,
        authorId = entry?.author?.id ?: 0,
        subsiteId = entry?.subsite?.id ?: 0,
        title = entry?.title,
        date = entry?.date,
        hits = entry?.hitsCount ?: 0,
        isCommentsEnabled = entry?.isEnabledComments ?: false,
        isLikesEnabled = entry?.isEnabledLikes ?: false,
        isFavorited = entry?.isFavorited ?: false,
        isRepost = entry?.isRepost ?: false,
        isPinned = entry?.isPinned ?: false,
        isEditable = entry?.canEdit ?: false,
        originalAuthor = entry?.repost?.author?.id ?: 0,
        hasThreads = entry?.subscribedToThreads == true,
        isThankful = entry?.isShowThanks == true,
        isStillUpdating = entry?.isStillUpdating ?: false,
        isFilledEditors = entry?.isFilledEditors ?: false,
        isEditorial = entry?.isEditorial ?: false,
        isPromoted = entry?.isPromoted ?: false,
        audioUrl = entry?.audioUrl,
        coAuthorId = entry?.coAuthor?.id,
        markup = entry?.entryContent?.let { htmlOldMapper.convert(it) },
        counters = Embeds.EntryCounters(
            comments = entry?.commentsCount ?: 0,
            favorites = entry?.favoritesCount ?: 0,
            thanks = null
        ),
        commentsSeenCount = commentsSeenCountMapper.convert(entry?.commentsSeenCount),
        rating = entry?.likes?.let { entryLikesOldMapper.convert(it) },
        controls = etcControlsMapper.convert(entry?.etcControls),
        commentEditor = entry?.commentEditor?.let { commentEditorMapper.convert(it) },
        isOffline = entry?.isOffline ?: false,
        isNative = entry?.isNative ?: false,
        isContentProtected = true,
        type = entry?.type
    )
}
