/*
 * Copies an API Likes object field for field into Embeds.CommentLikes, keeping the liked state,
 * the like and dislike counters and the hidden flag unchanged.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.Likes

class CommentLikesMapper @Inject constructor() : Mapper<Likes, Embeds.CommentLikes> {
    override fun convert(data: Likes): Embeds.CommentLikes {
        return Embeds.CommentLikes(
            isLiked = data.isLiked,
            counterLikes = data.counterLikes,
            counterDislikes = data.counterDislikes,
            isHidden = data.isHidden
        )
    }
}
