/*
 * Models one entry for kotlinx.serialization. EntryV2 holds the entry's own fields and nests Html
 * and Counters, while authors, blocks, reactions, donations and reposts use types from other
 * packages. Every property has a default, so a JSON object that omits a key still decodes and
 * takes that default. Two Kotlin names differ from their JSON keys through @SerialName, and two
 * fields are decoded by custom serializers.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.donation.DonationDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto
import ru.galnelio.osnova.sdk.serialization.CommentsSeenNullOnArraySerializer
import ru.galnelio.osnova.sdk.serialization.EtcControlsNullOnArraySerializer

/**
 * isDisabledAd defaults to true, unlike the other flags, so a missing key decodes as true. The var
 * properties, such as isOffline, source and the popularComment fields, can be set after decoding.
 * As data class properties they still count in equals and hashCode, so changing one can change
 * whether two entries compare equal.
 */
@Serializable
data class EntryV2(
    val id: Int = 0,
    val author: SubsiteV2? = null,
    val subsiteId: Int = 0,
    val subsite: SubsiteV2? = null,
    val title: String? = null,
    val date: Long? = null,
    val dateModified: Long? = null,
    val blocks: List<CoverBlock>? = null,
    val html: Html? = null,
    val counters: Counters? = null,
    @Serializable(with = CommentsSeenNullOnArraySerializer::class)
    val commentsSeenCount: CommentsSeen? = null,
    val dateFavorite: Long = 0,
    val isCommentsEnabled: Boolean = false,
    val isFavorited: Boolean = false,
    val reactions: ReactionsDto? = null,
    val isPinned: Boolean = false,
    @Serializable(with = EtcControlsNullOnArraySerializer::class)
    val etcControls: EtcControls? = null,
    @SerialName("subscribedToTreads")
    val subscribedToThreads: Boolean = false,
    val isBlur: Boolean = false,
    val url: String? = null,
    val warningFromEditor: String? = null,
    val isRemovedByUserRequest: Boolean? = null,
    val isFrozen: Boolean? = null,
    var popularCommentId: Long? = null,
    var popularCommentText: String? = null,
    var popularCommentAvatarUuid: String? = null,
    var popularCommentAvatarType: String? = null,
    var statGroup: String? = null,
    val isEditorial: Boolean = false,
    val isPromoted: Boolean = false,
    val audioUrl: String? = null,
    val commentEditor: CommentEditor? = null,
    val isDisabledAd: Boolean = true,
    val isAudioAvailable: Boolean = false,
    val repostData: RepostDto? = null,
    @SerialName("donations")
    val donation: DonationDto? = null,

    var isOffline: Boolean = false,
    var source: String? = null,
    var isExistSummaryContent: Boolean? = null,

    val summaryContent: List<BlockDto>? = null
) {
    // When the layout payload has no version key, version becomes the string "-1" rather than
    // null.
    @Serializable
    data class Html(
        val layout: String? = null,
        val version: String = "-1"
    )

    // A missing count decodes as 0, except reads, which decodes as null. online is also nullable
    // but defaults to 0, so it is null only when the JSON holds an explicit null.
    @Serializable
    data class Counters(
        val comments: Int = 0,
        val favorites: Int = 0,
        val reposts: Int = 0,
        val views: Int = 0,
        val hits: Int = 0,
        val reads: Int? = null,
        val online: Int? = 0,
        val total: Int = 0
    )
}
