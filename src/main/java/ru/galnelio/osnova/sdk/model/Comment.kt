/*
 * Models one comment decoded with kotlinx.serialization, where absent optional fields take their
 * defaults and etcControls uses its own serializer. The fields level, isFavorited, position and
 * hasBranch are var, so they can change after decoding.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import ru.galnelio.osnova.sdk.model.donation.DonationDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto
import ru.galnelio.osnova.sdk.serialization.EtcControlsNullOnArraySerializer

/**
 * Decoding fails if id, date, author, entry, text or level is missing, because they have no
 * defaults. media stays raw JSON.
 */
@Serializable
data class Comment(
    val id: Long,
    val date: Long,
    val author: SubsiteV2,
    val reactions: ReactionsDto? = null,
    val entry: EntryV2,
    val isPinned: Boolean = false,
    val donation: Int? = null,
    val donations: DonationDto? = null,
    val media: JsonElement? = null,
    val isRemoved: Boolean = false,
    val isIgnored: Boolean = false,
    val isRemovedByModerator: Boolean = false,
    val isHiddenByBan: Boolean = false,
    val text: String,
    val replyTo: Long = 0,
    var level: Int,
    var isFavorited: Boolean = false,
    val dateFavorite: Long = 0,
    val isEdited: Boolean = false,
    @Serializable(with = EtcControlsNullOnArraySerializer::class)
    val etcControls: EtcControls? = null,
    val lastModificationDate: Long = 0,
    var position: Int = 0,
    var hasBranch: Boolean = false,
) {
    /**
     * Computed on each read and not serialized. isRemovedByModerator and isHiddenByBan do not
     * affect it.
     */
    val isDeleted: Boolean
        get() = isRemoved || isIgnored
}
