/*
 * Turns an API Subsite, which may be null, into a DBSubsite row in one constructor call, so every
 * column gets a value even when the source is missing. Plain fields are copied, and missing flags
 * become false. Nested parts go to the injected sub-mappers. The cover goes to thumbMapper
 * unconditionally, while contacts, counters, comment editor and banned info are converted only
 * when present. Avatar links fall back from a direct URL to one built by LeonardoOsnova from the
 * image uuid at size 310.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.mapper.embeds.DBBannedInfoOldMapper
import ru.galnelio.osnova.mapper.embeds.SubsiteCommentEditorMapper
import ru.galnelio.osnova.mapper.embeds.SubsiteContactMapper
import ru.galnelio.osnova.mapper.embeds.SubsiteCountersOldMapper
import ru.galnelio.osnova.mapper.embeds.ThumbMapper
import ru.galnelio.osnova.sdk.model.Subsite
import ru.galnelio.osnova.storage.RepoTags

class SubsiteMapper @Inject constructor(
        private val thumbMapper: ThumbMapper,
        private val subsiteContactMapper: SubsiteContactMapper,
        private val subsiteCountersOldMapper: SubsiteCountersOldMapper,
        private val subsiteCommentEditorMapper: SubsiteCommentEditorMapper,
        private val dbBannedInfoOldMapper: DBBannedInfoOldMapper
) : Mapper<Subsite?, DBSubsite> {
    /**
     * A null input still yields a full row: subsiteId 0, type -2, rating 0, activeUntil 0, all
     * flags false, and counters built from null counts.
     */
    override fun convert(data: Subsite?): DBSubsite {
        // Rating prefers karma over rating, so karma null with rating 15 stores 15, and both null
        // stores 0. Some flags are stored under other column names, for example isSubscribed fills
        // isAccessible and isVerified fills isActive.
        return DBSubsite(
                subsiteId = data?.id ?: 0,
                urlName = data?.url,
                type = data?.type ?: -2,
                created = data?.created,
                name = data?.name,
                description = data?.description,
                rules = data?.rules,
                avatarUrl = data?.avatarUrl ?: LeonardoOsnova.buildImageUrl(data?.avatar?.data?.uuid, 310),
                rating = data?.karma ?: data?.rating ?: 0,
                isFavoritedCanRemove = data?.isMuted ?: false,
                isActive = data?.isVerified ?: false,
                isEnableWriting = data?.isEnableWriting ?: false,
                bannedToComment = data?.isBanned ?: false,
                isAccessible = data?.isSubscribed ?: false,
                isFavorite = data?.isFavorited ?: false,
                isReadonlyForSubscribers = data?.isUnsubscribable ?: false,
                isSubscribedToNewPosts = data?.isSubscribedToNewPosts ?: false,
                isSubscribedToAllSites = data?.isSubsitesTuned ?: false,
                activeUntil = data?.activeUntil ?: 0,
                pushTopicHash = data?.pushTopic,
                userHash = data?.userHash,
                messengerHash = data?.messengerHash,
                messengerHashExpirationTime = data?.messengerHashExpirationTime,
                plus = data?.isPlus ?: false,
                canChangeAvatar = data?.canChangeAvatar ?: false,
                canChangeCover = data?.canChangeCover ?: false,
                isOnline = data?.isOnline ?: false,
                onlineStatusText = data?.onlineStatusText,
                availableForMessenger = data?.isAvailableForMessenger ?: false,
                subscribersAvatars = data?.subscribersAvatars?.map {
                    // One string is kept per source avatar, and a null or empty result is
                    // replaced, so the stored list never holds null or empty entries.
                    val avatarUrl = it.avatarUrl ?: LeonardoOsnova.buildImageUrl(it.avatar?.data?.uuid, 310)
                    // missing avatar links are replaced with a placeholder URL
                    if (avatarUrl.isNullOrEmpty()) "https://null" else avatarUrl
                },
                socialAccounts = data?.socialAccounts,
                userHashes = data?.userHashes,
                hashtags = data?.hashtags,
                wallpaperMeta = RepoTags.getSubsiteMetaTag(data?.id),
                wallpaperSubsite = RepoTags.getSubsiteTag(data?.id),
                embedThumb = thumbMapper.convert(data?.cover?.data),
                embedContact = data?.contacts?.let { subsiteContactMapper.convert(it) },
                embedCounters = data?.counters?.let { subsiteCountersOldMapper.convert(it) }
                        ?: Embeds.SubsiteCounters(
                                data?.entriesCount,
                                data?.commentsCount,
                                0,
                                data?.eventsCount,
                                data?.vacanciesCount,
                                data?.subscribersCount,
                                data?.subscriptionsCount,
                                Embeds.SubsiteCountersVotes(0)
                        ),
                embedCommentEditor = data?.commentEditor?.let { subsiteCommentEditorMapper.convert(it) },
                embedBannedInfo = data?.bannedInfo?.let { dbBannedInfoOldMapper.convert(it) }
        )
    }

}
