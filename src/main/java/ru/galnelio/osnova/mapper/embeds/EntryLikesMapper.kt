/*
 * Copies an API Likes object field for field into Embeds.EntryLikes: the same four values as the
 * comment mapper, but typed for entries.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.Likes

class EntryLikesMapper @Inject constructor() : Mapper<Likes, Embeds.EntryLikes> {
    override fun convert(data: Likes): Embeds.EntryLikes {
        return Embeds.EntryLikes(
            isLiked = data.isLiked,
            counterLikes = data.counterLikes,
            counterDislikes = data.counterDislikes,
            isHidden = data.isHidden
        )
    }
}
