/*
 * Holds one subsite's profile, flags, counters and embedded details as a serializable data class,
 * together with in-app fields such as entry id, position, tag names, data type and save-forever
 * that travel with it. The mutable properties can be updated in place after loading, while the
 * rest are set at construction. Member helpers gate the messenger hash and match a given hash
 * against the subsite's hashes, and companion helpers turn a SubsiteV2 or Attach into an avatar
 * URL.
 */
package ru.galnelio.osnova.db.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.SocialAccount
import ru.galnelio.osnova.sdk.model.SubsiteV2

@Serializable
data class DBSubsite(
    val id: Int = 0,
    val url: String? = null,
    val type: Int = -2,
    val created: Long? = null,
    var name: String? = null,
    var nickname: String? = null,
    val description: String? = null,
    val rules: String? = null,
    @Deprecated("Deprecated")
    val avatarUrl: String? = null,
    val avatarUuid: String? = null,
    val avatarType: String? = null,
    val avatarColor: String? = null,
    var karma: Long = 0L,
    val isMuted: Boolean = false,
    val isVerified: Boolean = false,
    var isPlus: Boolean? = null,
    var isPro: Boolean? = null,
    val badgeId: String? = null,
    val isEnableWriting: Boolean = false,
    val isBanned: Boolean = false,
    var isSubscribed: Boolean? = null,
    var isRecommended: Boolean = false,
    var isFavorited: Boolean = false,
    val isUnsubscribable: Boolean = false,
    var isSubscribedToNewPosts: Boolean? = null,
    var isSubsitesTuned: Boolean = false,
    val activeUntil: Long = 0L,
    val pushTopic: String? = null,
    val userHash: String? = null,
    val messengerHash: String? = null,
    val messengerHashExpirationTime: Long? = null,
    val canChangeAvatar: Boolean = false,
    val canChangeCover: Boolean = false,
    val isOnline: Boolean = false,
    val onlineStatusText: String? = null,
    val isAvailableForMessenger: Boolean = false,
    val socialAccounts: List<SocialAccount>? = null,
    val userHashes: List<String>? = null,
    val hashtags: List<String>? = null,
    var isAdult: Boolean = false,
    var isBlurNsfw: Boolean = true,
    var hideViewedPostsFromFeeds: Boolean = false,
    val subsiteSubType: SubsiteSubType? = null,
    val coverY: Int = 0,
    val isDonationsEnabled: Boolean = false,
    val isPlusGiftEnabled: Boolean = false,
    val tgChannelShortname: String? = null,
    val contacts: Embeds.SubsiteContact? = null,
    val counters: Embeds.SubsiteCounters? = null,
    val commentEditor: Embeds.SubsiteCommentEditor? = null,
    var cover: Embeds.DBThumb? = null,
    val bannedInfo: Embeds.DBBannedInfo? = null,
    @SerialName("achievements") val achievementsIds: List<Long> = emptyList(),

    var entryId: Int? = null,
    var inAppPosition: Int = 0,
    var inAppTagName: String = "",
    var inAppDataType: Int = DATA_TYPE_FULL, // Minified, full
    var inAppSaveForever: Boolean = false,
    var isFrozen: Boolean? = false,
    var isRemovedByUserRequest: Boolean? = false,
    var aclGroup: Int? = null,
    var rank: Int? = null,
    var prevRank: Int? = null,
    var isUnverifiedBlogForCompanyWithoutPro: Boolean = false,
    var commentingPermissions: String? = null,
    var inAppUniqueTag: String = "",
    val categoryId: String? = null,
) {
    // Yields the hash only when messaging is available and the hash is non-empty; for example, a
    // stored hash with isAvailableForMessenger false gives null.
    val messengerHashIfEnabled: String?
        get() = if (isAvailableForMessenger && !messengerHash.isNullOrEmpty()) messengerHash else null

    // Matches the primary userHash first, then any entry of userHashes.
    fun isCurrentHash(hash: String?): Boolean {
        // A null or empty argument returns false before any comparison.
        if (hash.isNullOrEmpty()) return false
        if (hash == userHash) return true
        // A null or empty list ends the check with false.
        if (userHashes.isNullOrEmpty()) return false
        return userHashes?.contains(hash) == true
    }

    enum class SubsiteSubType {
        PERSONAL_BLOG,
        BLOG,
        COMMUNITY,
        COMPANY
    }

    companion object {
        /**
         * These values are what inAppDataType holds, and FULL is its default.
         */
        const val DATA_TYPE_MINI = 2
        const val DATA_TYPE_FULL = 1

        /**
         * Prefers the SubsiteV2 avatarUrl when it is non-empty and otherwise derives one from its
         * avatar attachment; a null subsite also falls through to the Attach overload with null.
         */
        fun avatarUrl(subsite: SubsiteV2?): String? =
            if (subsite?.avatarUrl.isNullOrEmpty()) avatarUrl(subsite?.avatar) else subsite?.avatarUrl


        /**
         * A uuid beginning with "http" is returned unchanged, and any other uuid, including a
         * missing one, goes to buildScaledUrl with 310.
         */
        fun avatarUrl(attach: Attach?): String? =
            if (attach?.data?.uuid?.startsWith("http") == true) {
                // attach is non-null here, because the safe-call test is true only when attach,
                // data and uuid all exist.
                attach.data?.uuid
            } else {
                LeonardoOsnova.buildScaledUrl(310, attach?.data?.uuid)
            }
    }
}
