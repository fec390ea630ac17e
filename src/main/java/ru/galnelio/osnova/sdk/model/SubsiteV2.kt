/*
 * Models a subsite (a user, blog, community or company profile) as a kotlinx.serialization data
 * class, with nested types for its counters, ban details, avatar result and category. Every
 * property has a default, so JSON that leaves out keys still decodes, and @SerialName maps the
 * snake_case or shortened wire keys to Kotlin names. The integer type codes live in the companion
 * object, and the subtype comes from a serialized enum.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto
import ru.galnelio.osnova.sdk.serialization.CategoryDtoNullOnArraySerializer

/**
 * The properties declared with var can be changed after decoding. The rest stay fixed. A missing
 * "type" key decodes to TYPE_UNSPECIFIED (-2), which is distinct from the positive codes.
 * "category" is read through CategoryDtoNullOnArraySerializer instead of the generated serializer.
 */
@Serializable
data class SubsiteV2(
	val id: Int = 0,
	val type: Int = TYPE_UNSPECIFIED,
	val name: String? = null,
	val nickname: String? = null,
	val description: String? = null,
	val avatar: Attach? = null,
	val cover: Attach? = null,
	val coverY: Int = 0,
	val created: Long = 0,
	val url: String? = null,
	@SerialName("subtype")
	val subsiteSubType: SubsiteSubType? = null,
	val hashtags: List<String>? = listOf(),
	val isSubscribed: Boolean? = null,
	val isVerified: Boolean = false,
	val isOnline: Boolean = false,
	val isMuted: Boolean = false,
	val isUnsubscribable: Boolean = false,
	val isEnableWriting: Boolean = false,
	val isSubscribedToNewPosts: Boolean? = null,
	val rating: Long = 0,
	val contacts: SubsiteContacts? = null,
	val commentEditor: CommentEditor? = null,
	val isAvailableForMessenger: Boolean = false,
	val isPlus: Boolean? = null,
	val isPro: Boolean? = null,
	val badgeId: String? = null,
	val counters: Counters? = null,
	var rules: String? = null,
	var isFavorited: Boolean = false,
	val counterSubscribers: Int? = null,
	val isPlusGiftEnabled: Boolean = false,
	val isDonationsEnabled: Boolean = false,
	val tgChannelShortname: String? = null,
	val achievements: List<UserAchievementDto>? = null,

	@SerialName("mHash")
	val messengerHash: String? = null,
	@SerialName("mHashExpirationTime")
	val messengerHashExpirationTime: Long? = -1L,

	val userHash: String? = null,
	val userHashes: List<String>? = listOf(),

	val canChangeAvatar: Boolean = false,
	val canChangeCover: Boolean = false,

	val isBanned: Boolean = false,
	val pushTopic: String? = null,
	val bannedInfo: BannedInfo? = null,
	val isSubsitesTuned: Boolean = true,
	val isAdult: Boolean = false,
	val isBlurNsfw: Boolean = false,
	val hideViewedPostsFromFeeds: Boolean = false,

	@SerialName("online_status_text") var onlineStatusText: String? = null,
	@SerialName("active_until") var activeUntil: Long = 0L,
	@SerialName("social_accounts") var socialAccounts: List<SocialAccount>? = listOf(),
	var isRecommended: Boolean = false,
	var isFrozen: Boolean = false,
	var isRemovedByUserRequest: Boolean = false,
	var isUnverifiedBlogForCompanyWithoutPro: Boolean = false,
	var aclGroup: Int? = null,
	var rank: Int? = null,
	var prevRank: Int? = null,
	@Deprecated("avatarUrl is deprecated")
	@SerialName("avatar_url") var avatarUrl: String? = null,
	val commentingPermissions: String? = null,
	@Serializable(with = CategoryDtoNullOnArraySerializer::class)
	val category: Category? = null
) {
	// The JSON strings are matched through @SerialName, so "personal_blog" decodes to
	// PERSONAL_BLOG. The Kotlin constant names are never used on the wire.
	@Serializable
	enum class SubsiteSubType {
		@SerialName("personal_blog")
		PERSONAL_BLOG,

		@SerialName("blog")
		BLOG,

		@SerialName("community")
		COMMUNITY,

		@SerialName("company")
		COMPANY,
	}

	// "votes" defaults to CountersVotes() with entries 0, so it is non-null whenever the key is
	// absent. "subscriptions" and "achievements" also accept an explicit JSON null.
	@Serializable
	data class Counters(
		val entries: Int = 0,
		val comments: Int  = 0,
		val favorites: Int  = 0,
		val subscribers: Int = 0,
		val subscriptions: Int? = 0,
		val achievements: Int? = 0,
		val votes: CountersVotes = CountersVotes()

	)

	@Serializable
	data class CountersVotes(
		val entries: Int = 0
	)

	// Holds the result of an avatar change, reading the "avatar_url" key into avatarUrl.
	@Serializable
	data class AvatarResult(
		@SerialName("avatar_url") val avatarUrl: String? = null,
		val avatar: Attach? = null,
		val name: String? = null
	)

	// "until" falls back to 0 when the ban payload omits it.
	@Serializable
	data class BannedInfo(
		val text: String? = null,
		val until: Long = 0L,
		val reason: String? = null
	)

	@Serializable
	data class Category(val id: String? = null)

	// These are the codes that the "type" property is compared against.
	companion object {
		const val TYPE_UNSPECIFIED = -2
		const val TYPE_USER = 1
		const val TYPE_SECTION = 2
		const val TYPE_COMPANY = 3
	}
}
