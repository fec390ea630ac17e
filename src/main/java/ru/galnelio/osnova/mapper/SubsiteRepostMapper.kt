/*
 * Converts an API SubsiteRepost into a DBSubsiteRepost, with a missing id stored as 0.
 * convertWithTag reuses that conversion, then attaches the owning content id and an image tag.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBSubsiteRepost
import ru.galnelio.osnova.sdk.model.SubsiteRepost

class SubsiteRepostMapper @Inject constructor() : Mapper<SubsiteRepost, DBSubsiteRepost> {
    /**
     * imageTag starts empty here and is set only by convertWithTag.
     */
    override fun convert(data: SubsiteRepost) = DBSubsiteRepost(
            id = data.id ?: 0,
            name = data.name,
            imageUrl = data.avatarUrl,
            isMySubsite = data.isMe,
            isVerified = data.isVerified,
            isReposted = data.isReposted,
            imageTag = ""
    )

    /**
     * apply changes the freshly built object after construction, so postId and imageTag must stay
     * mutable properties of DBSubsiteRepost.
     */
    fun convertWithTag(
        contentId: Int,
        repost: SubsiteRepost,
        tag: String
    ) = convert(repost).apply {
        postId = contentId
        imageTag = tag
    }
}
