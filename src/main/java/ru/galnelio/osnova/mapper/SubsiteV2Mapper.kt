/*
 * Builds the database subsite entity from the SDK's version-two subsite. A null input still yields
 * a complete entity filled with defaults. Most fields are copied with a fallback. Nested parts are
 * handed to helpers: contacts and comment editor use extension functions of their mapper objects,
 * counters use SubsiteCountersMapper.map, and the cover uses the injected thumbMapper. The karma
 * column is filled from rating. Social accounts come from contacts.socials first and fall back to
 * the top-level socialAccounts.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mapper.embeds.DBBannedInfoMapper
import ru.galnelio.osnova.mapper.embeds.SubsiteCommentEditorMapper
import ru.galnelio.osnova.mapper.embeds.SubsiteContactMapper
import ru.galnelio.osnova.mapper.embeds.SubsiteCountersMapper
import ru.galnelio.osnova.mapper.embeds.ThumbMapper
import ru.galnelio.osnova.sdk.model.SubsiteV2

/**
 * Only thumbMapper is kept as a property; the cover conversion needs its instance.
 */
class SubsiteV2Mapper @Inject constructor(
    val thumbMapper: ThumbMapper,
    subsiteContactMapper: SubsiteContactMapper,
    subsiteCountersMapper: SubsiteCountersMapper,
    subsiteCommentEditorMapper: SubsiteCommentEditorMapper,
    dbBannedInfoMapper: DBBannedInfoMapper,
) : Mapper<SubsiteV2?, DBSubsite> {

    /**
     * Absent values get fixed defaults: id 0, type -2, rating and activeUntil 0, and most flags
     * false. isBlurNsfw defaults to true. Other fields stay null.
     */
    override fun convert(v: SubsiteV2?): DBSubsite {
        // Only achievement ids are stored, and a missing list becomes an empty one. The category
        // is reduced to its id.
        return DBSubsite(
            id = v?.id ?: 0,
            url = v?.url,
            type = v?.type ?: -2,
            created = v?.created,
            name = v?.name,
            nickname = v?.nickname,
            description = v?.description,
            rules = v?.rules,
            avatarUrl = DBSubsite.avatarUrl(v),
            avatarUuid = v?.avatar?.data?.uuid,
            avatarType = v?.avatar?.data?.type,
            avatarColor = v?.avatar?.data?.color,
            karma = v?.rating ?: 0,
            isMuted = v?.isMuted ?: false,
            isVerified = v?.isVerified ?: false,
            isPlus = v?.isPlus,
            isPro = v?.isPro,
            badgeId = v?.badgeId,
            isEnableWriting = v?.isEnableWriting ?: false,
            isBanned = v?.isBanned ?: false,
            isSubscribed = v?.isSubscribed,
            isRecommended = v?.isRecommended ?: false,
            isFavorited = v?.isFavorited ?: false,
            isUnsubscribable = v?.isUnsubscribable ?: false,
            isSubscribedToNewPosts = v?.isSubscribedToNewPosts,
            isSubsitesTuned = v?.isSubsitesTuned ?: false,
            activeUntil = v?.activeUntil ?: 0,
            pushTopic = v?.pushTopic,
            userHash = v?.userHash,
            messengerHash = v?.messengerHash,
            messengerHashExpirationTime = v?.messengerHashExpirationTime,
            canChangeAvatar = v?.canChangeAvatar ?: false,
            canChangeCover = v?.canChangeCover ?: false,
            isOnline = v?.isOnline ?: false,
            onlineStatusText = v?.onlineStatusText,
            isAvailableForMessenger = v?.isAvailableForMessenger ?: false,
            socialAccounts = v?.contacts?.socials ?: v?.socialAccounts,
            userHashes = v?.userHashes,
            hashtags = v?.hashtags,
            isAdult = v?.isAdult ?: false,
            isBlurNsfw = v?.isBlurNsfw ?: true,
            hideViewedPostsFromFeeds = v?.hideViewedPostsFromFeeds ?: false,
            subsiteSubType = v?.subsiteSubType?.let {
                // The SDK sub-type is matched to the database enum by constant name. valueOf
                // throws IllegalArgumentException if the SDK constant's name is missing from
                // DBSubsite.SubsiteSubType.
                DBSubsite.SubsiteSubType.valueOf(it.name)
            },
            coverY = (v?.coverY ?: 0).let {
                // A missing coverY becomes 0 and negative values are clamped to 0. For example,
                // -15 gives 0 and 120 stays 120.
                if (it < 0) 0 else it
            },
            isDonationsEnabled = v?.isDonationsEnabled ?: false,
            isPlusGiftEnabled = v?.isPlusGiftEnabled ?: false,

            tgChannelShortname = v?.tgChannelShortname,
            contacts = v?.contacts?.let {
                // toSubsiteContact is an extension declared inside SubsiteContactMapper's object,
                // so with brings it into scope for the call.
                with(SubsiteContactMapper) { it.toSubsiteContact() }
            },
            counters = v?.counters?.let {
                // Without a counters block, a zero-filled counters embed is built instead. The
                // fourth positional argument takes counterSubscribers. For example, null counters
                // with counterSubscribers 42 give zeros everywhere except 42 in that slot. The
                // argument order must follow the Embeds.SubsiteCounters constructor.
                SubsiteCountersMapper.map(it)
            } ?: Embeds.SubsiteCounters(
                0,
                0,
                0,
                v?.counterSubscribers ?: 0,
                0,
                0,
                Embeds.SubsiteCountersVotes(0)
            ),
            commentEditor = v?.commentEditor?.let {
                // Same pattern as contacts: with scopes in the extension from the
                // SubsiteCommentEditorMapper object.
                with(SubsiteCommentEditorMapper) { it.toSubsiteCommentEditor() }
            },
            cover = v?.cover?.data?.let {
                // A cover is produced only when its data is present. The first toDbThumb argument
                // is passed as null.
                thumbMapper.toDbThumb(null, it)
            },
            bannedInfo = v?.bannedInfo?.let {
                // The ban details are copied field by field into the embedded ban entity. They
                // stay null when the SDK sends no bannedInfo.
                Embeds.DBBannedInfo(
                    text = it.text,
                    until = it.until,
                    reason = it.reason,
                )
            },
            achievementsIds = v?.achievements?.map { it.id } ?: emptyList(),
            isFrozen = v?.isFrozen,
            isRemovedByUserRequest = v?.isRemovedByUserRequest,
            aclGroup = v?.aclGroup,
            rank = v?.rank,
            prevRank = v?.prevRank,
            isUnverifiedBlogForCompanyWithoutPro = v?.isUnverifiedBlogForCompanyWithoutPro ?: false,
            commentingPermissions = v?.commentingPermissions,
            categoryId = v?.category?.id,
        )
    }
}
