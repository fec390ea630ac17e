/*
 * Serializable models for a comment as kotlinx.serialization decodes it, with each property bound
 * to a JSON key through @SerialName. The outer class holds the author, attached media, donation
 * data and state flags. The nested EntryRef holds a short reference to the entry the comment
 * belongs to.
 */
package ru.galnelio.osnova.sdk.model.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.donation.DonationDto
import ru.galnelio.osnova.sdk.model.post.UserDto

/**
 * Properties with no default (id, date, author, entry, media, text, level) must be present in the
 * input or decoding fails. All the others fall back to false, 0, 0L or null when their key is
 * absent.
 */
@Serializable
data class CommentDto(
    @SerialName("id") val id: Long,
    @SerialName("date") val date: Long,
    @SerialName("author") val author: UserDto,
    @SerialName("entry") val entry: EntryRef,
    @SerialName("isPinned") val isPinned: Boolean = false,
    @SerialName("donation") val donation: Int? = null,
    @SerialName("donations") val donations: DonationDto? = null,
    @SerialName("media") val media: List<AndropovDto>,
    @SerialName("isRemoved") val isRemoved: Boolean = false,
    @SerialName("isIgnored") val isIgnored: Boolean = false,
    @SerialName("text") val text: String,
    @SerialName("replyTo") val replyTo: Long = 0L,
    @SerialName("level") val level: Int,
    @SerialName("isFavorited") val isFavorited: Boolean = false,
    @SerialName("dateFavorite") val dateFavorite: Long = 0,
    @SerialName("isEdited") val isEdited: Boolean = false,
    @SerialName("lastModificationDate") val lastModificationDate: Long = 0L,
) {
    /**
     * Only id, subsiteId and title are read, and all three are required. Whether other keys on the
     * entry object are accepted depends on the Json instance's ignoreUnknownKeys setting.
     */
    @Serializable
    data class EntryRef(
        @SerialName("id") val id: Long,
        @SerialName("subsiteId") val subsiteId: Long,
        @SerialName("title") val title: String,
    )
}
