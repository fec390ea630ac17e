/*
 * Holds one subsite's profile, flags, messaging data, ranking and embedded contact, counter,
 * editor, cover and ban records as a single Kotlin data class, so equality, hashing, copy and
 * destructuring cover every constructor property. Most fields are immutable and default to null,
 * false or zero; type defaults to -2, isBlurNsfw to true, and the two in-app tag strings to empty.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.sdk.model.SocialAccount

/**
 * Only name and nickname lack defaults, so every construction must pass them, even as null. The
 * var fields (name, nickname, avatarUrl and the subscribe, recommend, favorite and tuned flags)
 * can change in place. Because they are constructor properties, such a change also changes equals
 * and hashCode, so an instance altered after being added to a hash-based set or map can no longer
 * be found there.
 */
data class SubsitePOJO(
	val entryId: Long? = null,

	val id: Int = 0,
	val url: String? = null,
	val type: Int = -2,
	val created: Long? = null,

	var name: String?,
	var nickname: String?,
	val description: String? = null,
	val rules: String? = null,
	var avatarUrl: String? = null,
	val avatarUuid: String? = null,
	val avatarType: String? = null,
	val karma: Long = 0,
	val isMuted: Boolean = false,
	val isVerified: Boolean = false,
	val isPlus: Boolean = false,
	val isPro: Boolean = false,
	val badgeId: String? = null,
	val isEnableWriting: Boolean = false,
	val isBanned: Boolean = false,
	var isSubscribed: Boolean = false,
	var isRecommended: Boolean = false,
	var isFavorited: Boolean = false,
	val isUnsubscribable: Boolean = false,
	val isSubscribedToNewPosts: Boolean = false,
	var isSubsitesTuned: Boolean = false,

	val activeUntil: Long = 0,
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
	val isAdult: Boolean = false,
	val isBlurNsfw: Boolean = true,
	val inAppUniqueTag: String = "",
	val inAppTagName: String = "",
	val isRemovedByUserRequest: Boolean = false,
	val isFrozen: Boolean = false,

	val rank: Int? = null,
	val prevRank: Int? = null,
	val categoryId: String? = null,

	// Embed fields
	val contacts: Embeds.SubsiteContact? = null,
	val counters: Embeds.SubsiteCounters? = null,
	val commentEditor: Embeds.SubsiteCommentEditor? = null,
	val cover: Embeds.DBThumb? = null,
	val bannedInfo: Embeds.DBBannedInfo? = null
)
