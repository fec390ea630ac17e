/*
 * Describes one row of the Room table entry, keyed by id. Scalar fields map to columns, and each
 * @Embedded object is flattened into further columns of the same row rather than stored in a
 * separate table. The inApp fields and the three entity hashes live in the same row as the fields
 * above them.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.galnelio.osnova.db.Embeds

/**
 * Embedded classes add their fields without a prefix, so their column names must differ from each
 * other and from the fields here, or Room rejects the entity. Room cannot store summaryContent as
 * a List<String> by itself and needs a type converter registered on the database. The defaults let
 * Kotlin callers build a partially filled row.
 */
@Entity(tableName = "entry")
data class DBEntry(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo
    var authorId: Int = 0,
    @ColumnInfo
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
    val isDisabledAd: Boolean = true,
    val isAudioAvailable: Boolean = false,
    val hasAllCoverBlocks: Boolean = false,
    val reactionEntityHash: String = "",
    val url: String? = null,
    val warningFromEditor: String? = null,
    val isRemovedByUserRequest: Boolean = false,
    val isFrozen: Boolean = false,
    val popularCommentId: Long? = null,
    val popularCommentText: String? = null,
    val popularCommentAvatarUuid: String? = null,
    val popularCommentAvatarType: String? = null,
    val statGroup: String? = null,
    val source: String? = null,
    val isExistSummaryContent: Boolean = false,
    val summaryContent: List<String>? = null,

    @Embedded
    var html: Embeds.Html? = null,
    @Embedded
    var counters: Embeds.EntryCounters? = null,
    @Embedded
    var commentsSeenCount: Embeds.CommentsSeenCount? = null,
    @Embedded
    var etcControls: Embeds.EntryEtcControls? = null,
    @Embedded
    var commentEditor: Embeds.EntryCommentEditor? = null,
    @Embedded
    val repost: DBRepost? = null,
    @Embedded
    val donation: Embeds.Donation? = null,

    var inAppIsOffline: Boolean = false,
    var inAppPosition: Int = 0,
    var inAppTagName: String = "",
    var inAppSaveForever: Boolean = false,
    @Deprecated(message = "Теперь все попадает в таймлайн, отрицательная позиция удаляет пост")
    var inAppTimelinePosition: Int? = null,

    var entityHash: String = "",
    var authorEntityHash: String = "",
    var subsiteEntityHash: String = ""
)
