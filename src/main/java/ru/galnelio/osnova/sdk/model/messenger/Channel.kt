package ru.galnelio.osnova.sdk.model.messenger

import kotlinx.serialization.Serializable
import ru.galnelio.core_utils.serialization.SafeLongSerializer
import ru.galnelio.osnova.sdk.model.Attach

/**
 * Only idOriginal has no default, so decoding fails when it is absent; every other missing field
 * takes its default.
 */
@Serializable
data class Channel(

    val id: String? = null,

    /** Channel uniq. identifier */
    val idOriginal: String,

    /** See: [TYPE_CHAT] and [TYPE_GROUP] */
    val type: Int = 0,

    val title: String? = null,

    val description: String? = null,

    val picture: String? = null,

    val pictureData: Attach? = null,

    @Serializable(with = SafeLongSerializer::class)
    val dtCreated: Long = 0L,

    @Serializable(with = SafeLongSerializer::class)
    val dtUpdated: Long = 0L,

    @Serializable(with = SafeLongSerializer::class)
    val dtLeave: Long = 0L,

    val pendingAcceptance: Boolean = false,

    /** Could be empty */
    val members: List<Author> = emptyList(),

    val role: Int = 0,

    val membersCount: Int = 0,

    val unreadCount: Int = 0,

    val isMuted: Boolean = false,

    val isEnabledMessenger: Boolean = false,

    /**
     * Is user added channel to ignore list?
     *
     * See: [ignoredType] and [isBanned]
     */
    val isIgnored: Boolean = false,

    /**
     * Who added this channel to ignore list?
     *
     * See: [IGNORED_TYPE_I], [IGNORED_TYPE_ME]
     */
    val ignoredType: Int = 0,

    val isBanned: Boolean = false,

    val isVerified: Boolean = false,

    val lastMessage: Message? = null,

    val isInexistent: Boolean = false,

    val isNew: Boolean = false

) {
    /**
     * The constants start at 1, so the default 0 of type or ignoredType matches none of them and
     * stands for a value that was not sent.
     */
    companion object {
        const val TYPE_CHAT = 1 // channel type

        const val TYPE_GROUP = 2 // channel type

        const val IGNORED_TYPE_I = 1 // ignored type

        const val IGNORED_TYPE_ME = 2 // ignored type
    }
}
