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

class EntryV2ToEntryPojoMiniMapper @Inject constructor(
    private val countersMapper: EntryCountersMapper,
    commentsSeenCountMapper: CommentsSeenCountMapper,
    private val repostMapper: RepostMapper,
    private val blockMapper: BlockMapper
) : Mapper<EntryV2, EntryPojoMini> {
    /**
     * Fields the API may omit get fixed defaults. A missing author gives authorId 0, and a missing
     * subsite object falls back to subsiteId. Feed fields are 0 or empty because this mapper has
     * no feed context. lessThan3Blocks parses as (size ?: Int.MAX_VALUE) <= 2, so 2 blocks give
     * true, 3 give false and a null list gives false.
     */
    override fun convert(data: EntryV2) = EntryPojoMini(
        entryId = data.id,
        authorId = data.author?.id ?: 0,
        subsiteId = data.subsite?.id ?: data.subsiteId,
        title = data.title,
        dateInMillis = data.date,
        datePublishedInMillis = data.dateModified,
        isCommentsEnabled = data.isCommentsEnabled,
        isFavorited = data.isFavorited,
        isPinned = data.isPinned,
        isEditorial = data.isEditorial,
        isPromoted = data.isPromoted,
        isBlur = data.isBlur,
        lessThan3Blocks = data.blocks?.size ?: Int.MAX_VALUE <= 2,
        counters = data.counters?.let(countersMapper::convert),
        commentsSeenCount = data.commentsSeenCount?.let { Embeds.CommentsSeenCount(it.count, it.date) },
        repostData = data.repostData?.let(repostMapper::convert),
        authorInfo = data.author?.let { toSubsitePojoMini(it, data.id.toLong()) },
        subsiteInfo = data.subsite?.let { toSubsitePojoMini(it, data.id.toLong()) },
        isOffline = data.isOffline,
        popularComment = data.popularCommentText,
        popularCommentId = data.popularCommentId,
        popularCommentUserAvatarUrl = data.popularCommentAvatarUuid,
        popularCommentUserAvatarType = data.popularCommentAvatarType,
        statGroup = data.statGroup,
        blocks = data.blocks?.map(blockMapper::convert).orEmpty(),
        reactions = data.reactions?.let { reactions ->
            reactions.counters.map {
                // At most the counter whose id equals reactions.reactionId gets isExist true. If
                // none matches, all are false.
                ReactionCounterDb(
                    "",
                    entryId = data.id.toLong(),
                    reaction = it.id,
                    count = it.count,
                    isExist = reactions.reactionId == it.id
                )
            }
        }.orEmpty(),
        warningFromEditor = data.warningFromEditor,
        isFrozen = data.isFrozen ?: false,
        isRemovedByUserRequest = data.isRemovedByUserRequest ?: false,
        source = data.source,
        isExistSummaryContent = data.isExistSummaryContent ?: false,
        feedPosition = 0,
        feedId = "",
        feedType = "",
        feedSorting = "",
        feedCategory = "",
        feedTag = ""
    )

    companion object {
        // Used for both the author and the subsite. Both take the entry id as entityId, not the
        // subsite id, so each row is tied to that entry.
        fun toSubsitePojoMini(v: SubsiteV2, entityId: Long) = SubsitePojoMini(
            entityId = entityId,
            id = v.id,
            type = v.type,
            name = v.name,
            avatarUrl = v.avatarUrl,
            avatarUuid = v.avatar?.data?.uuid,
            avatarType = v.avatar?.data?.type,
            isPlus = v.isPlus,
            isVerified = v.isVerified,
            badgeId = v.badgeId,
            isMember = v.isSubscribed ?: false,
            isMemberOnPush = v.isSubscribedToNewPosts ?: false,
            plusGiftEnabled = v.isPlusGiftEnabled,
            subsiteType = when (v.subsiteSubType) {
                // There is no else branch, so adding a SubsiteV2 subtype breaks compilation until
                // it is mapped here.
                null -> null
                SubsiteV2.SubsiteSubType.PERSONAL_BLOG -> DBSubsite.SubsiteSubType.PERSONAL_BLOG
                SubsiteV2.SubsiteSubType.BLOG -> DBSubsite.SubsiteSubType.BLOG
                SubsiteV2.SubsiteSubType.COMMUNITY -> DBSubsite.SubsiteSubType.COMMUNITY
                SubsiteV2.SubsiteSubType.COMPANY -> DBSubsite.SubsiteSubType.COMPANY
            }
        )
    }
}
