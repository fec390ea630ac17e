/*
 * Holds one feed entry read from the database, flattened into a single immutable-by-default value
 * together with its author, subsite, content blocks and reaction counters. Callers either fill
 * every field directly or use the secondary constructor, which copies the entry's own columns from
 * a DBEntry and takes the related objects as separate arguments. Nothing here queries the
 * database.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBRepost
import ru.galnelio.osnova.db.entities.ReactionCounterDb

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the var fields isCommentsEnabled, audioUrl, entityHash, authorEntityHash and
 * subsiteEntityHash. Reassigning one of those changes the hash, so an instance already stored in a
 * hash-based set or map should not be mutated in place. Parameters with defaults
 * (isAudioAvailable, audioUrl, warningFromEditor, reactionEntityHash, donation) may be omitted
 * only when calling this primary constructor directly.
 */
data class EntryPojoMini(
    val id: Int,
    val authorId: Int,
    val subsiteId: Int,
    val title: String?,
    val date: Long?,
    val dateModified: Long?,
    var isCommentsEnabled: Boolean,

    // Flags
    val isFavorited: Boolean,
    val isPinned: Boolean,
    val isEditorial: Boolean,
    val isPromoted: Boolean,
    val isBlur: Boolean,
    val hasAllCoverBlocks: Boolean,
    val isAudioAvailable: Boolean = false,
    var audioUrl: String? = null,

    // Additional
    val warningFromEditor: String? = null,
    val isRemovedByUserRequest: Boolean,
    val isFrozen: Boolean,
    val popularCommentId: Long?,
    val popularCommentText: String?,
    val popularCommentAvatarUuid: String?,
    val popularCommentAvatarType: String?,
    val statGroup: String?,
    val source: String?,
    val isExistSummaryContent: Boolean,

    // In app
    val inAppIsOffline: Boolean,
    val inAppPosition: Int,
    val inAppTagName: String,

    // Hashes
    var entityHash: String,
    val reactionEntityHash: String = "",
    var authorEntityHash: String,
    var subsiteEntityHash: String,

    // Embeds
    val counters: Embeds.EntryCounters?,
    val commentsSeenCount: Embeds.CommentsSeenCount?,
    val repost: DBRepost?,
    val donation: Embeds.Donation? = null,

    // InnerData
    val author: SubsitePojoMini?,
    val subsite: SubsitePojoMini?,
    val blocks: List<DBBlock>,
    val reactionCounters: List<ReactionCounterDb>
) {

    /**
     * Copies each scalar, flag, hash and embed from the entry and passes author, subsite, blocks
     * and reactionCounters through unchanged. Every defaulted parameter is supplied from the
     * entry, so the defaults never apply on this path. authorId and subsiteId come from the entry,
     * so they stay set even when author or subsite is passed as null.
     */
    constructor(
        entry: DBEntry,
        author: SubsitePojoMini?,
        subsite: SubsitePojoMini?,
        blocks: List<DBBlock>,
        reactionCounters: List<ReactionCounterDb>
    ) : this(
        id = entry.id,
        authorId=entry.authorId,
        subsiteId=entry.subsiteId,
        title = entry.title,
        date = entry.date,
        dateModified = entry.dateModified,
        isCommentsEnabled = entry.isCommentsEnabled,

        // FLags
        isFavorited = entry.isFavorited,
        isPinned = entry.isPinned,
        isEditorial = entry.isEditorial,
        isPromoted = entry.isPromoted,
        isBlur = entry.isBlur,
        hasAllCoverBlocks = entry.hasAllCoverBlocks,
        isAudioAvailable = entry.isAudioAvailable,
        audioUrl = entry.audioUrl,

        // Additional
        warningFromEditor = entry.warningFromEditor,
        isRemovedByUserRequest = entry.isRemovedByUserRequest,
        isFrozen =entry.isFrozen,
        popularCommentId = entry.popularCommentId,
        popularCommentText = entry.popularCommentText,
        popularCommentAvatarUuid = entry.popularCommentAvatarUuid,
        popularCommentAvatarType = entry.popularCommentAvatarType,
        statGroup =entry.statGroup,
        source = entry.source,
        isExistSummaryContent = entry.isExistSummaryContent,

        inAppIsOffline = entry.inAppIsOffline,
        inAppPosition = entry.inAppPosition,
        inAppTagName = entry.inAppTagName,

        // Hashes
        entityHash = entry.entityHash,
        reactionEntityHash = entry.reactionEntityHash,
        authorEntityHash = entry.authorEntityHash,
        subsiteEntityHash = entry.subsiteEntityHash,

        counters = entry.counters,
        commentsSeenCount = entry.commentsSeenCount,
        repost = entry.repost,
        donation = entry.donation,

        // InnerData
        author = author,
        subsite = subsite,
        blocks =  blocks,
        reactionCounters = reactionCounters
    )
}
