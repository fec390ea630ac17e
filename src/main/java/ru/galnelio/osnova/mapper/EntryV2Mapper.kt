/*
 * Builds a database entry row from an API entry. Most fields are copied directly, while repost,
 * counters, controls, comment editor and summary parsing go to injected mappers. Missing nullable
 * flags become false and missing ids get fallbacks, so those fields always receive a value.
 * Derived values such as the cover-block flag and the reaction hash are computed here rather than
 * taken from the response.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.core_mapper.postMenus.PostSummaryModelMapper
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.EntityHash
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.mapper.embeds.EntryCommentEditorMapper
import ru.galnelio.osnova.mapper.embeds.EntryCountersMapper
import ru.galnelio.osnova.mapper.embeds.EntryEtcControlsMapper
import ru.galnelio.osnova.mapper.embeds.HtmlMapper
import ru.galnelio.osnova.mapper.embeds.RepostMapper
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.postMenus.PostSummaryDto

class EntryV2Mapper @Inject constructor(
        htmlMapper: HtmlMapper,
        private val countersMapper: EntryCountersMapper,
        commentsSeenCountMapper: CommentsSeenCountMapper,
        private val etcControlsMapper: EntryEtcControlsMapper,
        private val repostMapper: RepostMapper,
        private val commentEditorMapper: EntryCommentEditorMapper,
        donationDtoMapper: DonationDtoMapper,
        val postSummaryModelMapper: PostSummaryModelMapper,
) : Mapper<EntryV2, DBEntry> {

    override fun convert(data: EntryV2): DBEntry {
        // authorId becomes 0 when the author is missing, and subsiteId prefers the nested
        // subsite's id over the flat subsiteId. hasAllCoverBlocks is true only for at most two
        // blocks: 2 blocks gives true and 3 gives false. Missing blocks count as Int.MAX_VALUE, so
        // they also give false. etcControls is handed to its mapper even when null, unlike the
        // other nested objects. reactionEntityHash passes 0 as the second ReactionCounters
        // argument, whereas CommentMapper passes 1.
        val dbEntry = DBEntry(
                id = data.id,
                authorId = data.author?.id ?: 0,
                subsiteId = data.subsite?.id ?: data.subsiteId,
                title = data.title,
                date = data.date,
                dateModified = data.dateModified,
                dateFavorite = data.dateFavorite,
                isCommentsEnabled = data.isCommentsEnabled,
                isFavorited = data.isFavorited,
                repost = data.repostData?.let { repostMapper.convert(it) },
                isPinned = data.isPinned,
                isRemovedByUserRequest = data.isRemovedByUserRequest ?: false,
                isFrozen = data.isFrozen ?: false,
                subscribedToThreads = data.subscribedToThreads,
                isEditorial = data.isEditorial,
                isPromoted = data.isPromoted,
                isBlur = data.isBlur,
                url = data.url,
                warningFromEditor = data.warningFromEditor,
                audioUrl = data.audioUrl,
                popularCommentId = data.popularCommentId,
                popularCommentText = data.popularCommentText,
                popularCommentAvatarUuid = data.popularCommentAvatarUuid,
                popularCommentAvatarType = data.popularCommentAvatarType,
                statGroup = data.statGroup,
                source = data.source,
                isExistSummaryContent = data.isExistSummaryContent ?: false,
                // A summary that fails to map is stored as null
                summaryContent = data.summaryContent?.let {
                    // runCatching catches any exception thrown by the summary mapper, so a bad
                    // summary never aborts mapping of the whole entry.
                    runCatching {
                        // The raw summary is wrapped as PostSummaryDto(Data(...)) so the post
                        // summary mapper can parse it; only the resulting items list is stored.
                        postSummaryModelMapper.convert(
                            PostSummaryDto(
                                PostSummaryDto.Data(it)
                            )
                        ).items
                    }.getOrNull()
                } ,
                html = data.html?.let { Embeds.Html(it.layout, it.version) },
                counters = data.counters?.let { countersMapper.convert(it) },
                commentsSeenCount = data.commentsSeenCount?.let {
                    // Built directly from count and date, the same two fields
                    // CommentsSeenCountMapper copies into its model.
                    Embeds.CommentsSeenCount(
                        it.count,
                        it.date
                    )
                },
                etcControls = etcControlsMapper.convert(data.etcControls),
                commentEditor = data.commentEditor?.let { commentEditorMapper.convert(it) },
                inAppIsOffline = data.isOffline,
                isDisabledAd = data.isDisabledAd,
                isAudioAvailable = data.isAudioAvailable,
                hasAllCoverBlocks = (data.blocks?.size ?: Int.MAX_VALUE) <= 2,
                reactionEntityHash = EntityHash.ReactionCounters(data.id.toLong(), 0).name,
                donation = data.donation?.let {
                    // Built the same way DonationDtoMapper builds it; this stays null when the
                    // entry has no donation.
                    Embeds.Donation(it.amount, it.isDonated)
                }
        )
        return dbEntry
    }
}
