/*
 * Fills every field of the app's SubsiteMentionModel directly from an SDK MentionedSubsite,
 * without changing any value, and can be injected through its empty constructor.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.osnova.models.SubsiteMentionModel
import ru.galnelio.osnova.sdk.model.MentionedSubsite

class SubsiteMentionMapper @Inject constructor(): Mapper<MentionedSubsite, SubsiteMentionModel> {
    override fun convert(data: MentionedSubsite) =
        SubsiteMentionModel(
            id = data.id,
            name = data.name,
            avatarUrl = data.avatarUrl,
            isMe = data.isMe,
            isVerified = data.isVerified,
        )
}
