/*
 * Converts an API entry into the compact entry record stored locally. Scalar fields are copied,
 * and counters, repost and content blocks go through the injected mappers. The author and the
 * subsite both become subsite rows through the companion function, each tagged with the entry id.
 * Reactions become one counter row per reaction.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.SubsitePojoMini
import ru.galnelio.osnova.mapper.embeds.EntryCountersMapper
import ru.galnelio.osnova.mapper.embeds.RepostMapper
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.SubsiteV2

/**
 * Each call builds a new record from its argument and the injected mappers, and no state is kept
 * between calls.
 */
class EntryV2ToEntryPojoMiniMapper @Inject constructor(
    private val countersMapper: EntryCountersMapper,
    commentsSeenCountMapper: CommentsSeenCountMapper,
    private val repostMapper: RepostMapper,
    private val blockMapper: BlockMapper
) : Mapper<EntryV2, EntryPojoMini> {
    /**
     * Fields the API may omit get fixed defaults. A missing author gives authorId 0, and a missing
     * subsite object falls back to subsiteId. Feed fields are 0 or empty because this mapper has
     * no feed context. hasAllCoverBlocks is set as (size ?: Int.MAX_VALUE) <= 2, so 2 blocks give
     * true, 3 give false and a null list gives false.
     */
    override fun convert(data: EntryV2): EntryPojoMini = EntryPojoMini(
        id = data.id,
        authorId = data.author?.id ?: 0,
        subsiteId = data.subsite?.id ?: data.subsiteId,
        title = data.title,
        date = data.date,
        dateModified = data.dateModified,
        isCommentsEnabled = data.isCommentsEnabled,
        isFavorited = data.isFavorited,
        isPinned = data.isPinned,
        isEditorial = data.isEditorial,
        isPromoted = data.isPromoted,
        isBlur = data.isBlur,
        hasAllCoverBlocks = data.blocks?.size ?: Int.MAX_VALUE <= 2,
        counters = data.counters?.let(countersMapper::convert),
        commentsSeenCount = data.commentsSeenCount?.let { Embeds.CommentsSeenCount(it.count, it.date) },
        repost = data.repostData?.let(repostMapper::convert),
        author = data.author?.let { toSubsitePojoMini(it, data.id.toLong()) },
        subsite = data.subsite?.let { toSubsitePojoMini(it, data.id.toLong()) },
        inAppIsOffline = data.isOffline,
        popularCommentText = data.popularCommentText,
        popularCommentId = data.popularCommentId,
        popularCommentAvatarUuid = data.popularCommentAvatarUuid,
        popularCommentAvatarType = data.popularCommentAvatarType,
        statGroup = data.statGroup,
        blocks = data.blocks?.map(blockMapper::convert).orEmpty(),
        reactionCounters = data.reactions?.let { reactions ->
            reactions.counters.map {
                // One row is built per counter, keyed by the entry id as a Long. isSelected
                // compares each counter id with the user's reactionId, so with reactionId 3 and
                // counters 1, 3 and 5 only the row for 3 is selected. A null reactions object
                // gives an empty list.
                ReactionCounterDb(
                    contentEntityHash = "",
                    contentId = data.id.toLong(),
                    reactionId = it.id,
                    count = it.count,
                    isSelected = reactions.reactionId == it.id
                )
            }
        }.orEmpty(),
        warningFromEditor = data.warningFromEditor,
        isFrozen = data.isFrozen ?: false,
        isRemovedByUserRequest = data.isRemovedByUserRequest ?: false,
        source = data.source,
        isExistSummaryContent = data.isExistSummaryContent ?: false,
        inAppPosition = 0,
        inAppTagName = "",
        entityHash = "",
        authorEntityHash = "",
        subsiteEntityHash = ""
    )

    /**
     * The function sits in the companion so it can be called without a mapper instance.
     */
    companion object {
        // entryId links the subsite row back to its owning entry. The avatar uuid and type are
        // null if avatar or its data is missing. Null subscription flags become false.
        fun toSubsitePojoMini(v: SubsiteV2, entityId: Long) = SubsitePojoMini(
            entryId = entityId,
            id = v.id,
            type = v.type,
            name = v.name,
            avatarUrl = v.avatarUrl,
            avatarUuid = v.avatar?.data?.uuid,
            avatarType = v.avatar?.data?.type,
            isPlus = v.isPlus,
            isVerified = v.isVerified,
            badgeId = v.badgeId,
            isSubscribed = v.isSubscribed ?: false,
            isSubscribedToNewPosts = v.isSubscribedToNewPosts ?: false,
            isPlusGiftEnabled = v.isPlusGiftEnabled,
            subsiteSubType = when (v.subsiteSubType) {
                // A null subtype stays null, and each API subtype maps to the database enum of the
                // same name. Because this when is an expression over an enum, adding a SubsiteV2
                // subtype stops compilation until it is mapped here.
                null -> null
                SubsiteV2.SubsiteSubType.PERSONAL_BLOG -> DBSubsite.SubsiteSubType.PERSONAL_BLOG
                SubsiteV2.SubsiteSubType.BLOG -> DBSubsite.SubsiteSubType.BLOG
                SubsiteV2.SubsiteSubType.COMMUNITY -> DBSubsite.SubsiteSubType.COMMUNITY
                SubsiteV2.SubsiteSubType.COMPANY -> DBSubsite.SubsiteSubType.COMPANY
            }
        )
    }
}
