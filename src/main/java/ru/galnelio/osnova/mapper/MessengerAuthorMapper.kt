/*
 * Maps a messenger author from the API into its database row. convert only delegates to a
 * companion function, which can also be called without an instance.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.model.messenger.Author

class MessengerAuthorMapper @Inject constructor() : Mapper<Author, DBMessengerAuthor> {
    override fun convert(data: Author) = toDbAuthor(data)

    companion object {
        // A missing id becomes an empty string. picture prefers a URL scaled to 310 from the
        // pictureData uuid, and falls back to a crop URL of the raw picture when that gives null.
        fun toDbAuthor(data: Author) = DBMessengerAuthor(
            "",
            id = data.id ?: "",
            isBanned = data.isBanned,
            isVerified = data.isVerified,
            lastSeen = data.lastSeen,
            picture = LeonardoOsnova.buildScaledUrl(310, data.pictureData?.data?.uuid)
                ?: LeonardoOsnova.toScaledCropUrl(data.picture),
            title = data.title
        )
    }
}
