/*
 * Holds one stored feed entry in a single data-class value, joining its scalar fields, embedded
 * objects, author and subsite rows, blocks, repost and reaction counters. Every property has a
 * default except reactionCounters, so an instance can be built from partial data as long as that
 * list is supplied. The inAppIsOffline, inAppPosition and inAppTagName fields hold app-side state
 * next to the entry's own data.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBRepost
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb

/**
 * Equality and hashCode cover every constructor property, lists included, so changing a var after
 * the object is put in a hash-based collection breaks lookups. isDisabledAd defaults to true,
 * while the other flags default to false.
 */
data class EntryPOJO(
    var id: Int = 0,
    var authorId: Int = 0,
    var subsiteId: Int = 0,
    var title: String? = null,
    var date: Long? = null,
    var dateModified: Long? = null,
    var dateFavorite: Long? = null,
    var isCommentsEnabled: Boolean = false,
    var isFavorited: Boolean = false,
    var isPinned: Boolean = false,
    var subscribedToThreads: Boolean = false,
    var isEditorial: Boolean = false,
    var isPromoted: Boolean = false,
    var audioUrl: String? = null,
    var isBlur: Boolean = false,
    var url: String? = null,
    var warningFromEditor: String? = null,
    val isRemovedByUserRequest: Boolean = false,
    val isFrozen: Boolean = false,
    var inAppIsOffline: Boolean = false,
    var inAppPosition: Int = 0,
    var inAppTagName: String = "",
    var entityHash: String = "",
    val reactionEntityHash: String = "",
    var authorEntityHash: String = "",
    var subsiteEntityHash: String = "",
    val isDisabledAd: Boolean = true,
    val isAudioAvailable: Boolean = false,
    val popularCommentId: Long? = null,
    val popularCommentText: String? = null,
    val popularCommentAvatarUuid: String? = null,
    val popularCommentAvatarType: String? = null,
    val statGroup: String? = null,
    val source: String? = null,
    val isExistSummaryContent: Boolean = false,
    val summaryContent: List<String>? = null,
    var html: Embeds.Html? = null,
    var counters: Embeds.EntryCounters? = null,
    var commentsSeenCount: Embeds.CommentsSeenCount? = null,
    var etcControls: Embeds.EntryEtcControls? = null,
    var commentEditor: Embeds.EntryCommentEditor? = null,
    val repost: DBRepost? = null,
    val donation: Embeds.Donation? = null,
    var author: DBSubsite? = null,
    var subsite: DBSubsite? = null,
    var blocks: List<DBBlock> = listOf(),
    val reactionCounters: List<ReactionCounterDb>
) {
    companion object {
        /**
         * Matches the reactionEntityHash property name exactly, so renaming that property means
         * updating this string too.
         */
        const val REACTION_ENTITY_HASH_COLUMN_NAME = "reactionEntityHash"
    }
}
