/*
 * Maps a stored user achievement into the core UserAchievement model. Along with the fields shared
 * with a plain achievement, it copies the record id, the owning userId, the count and the share
 * image directly. Formats and view data reuse the same companion toModel conversions as
 * AchievementsModelMapper, so both models get identical nested values from the same embeds.
 */
package ru.galnelio.data_achievements.mapper.model

import javax.inject.Inject

import ru.galnelio.core_model.achievements.UserAchievement
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

class UserAchievementsModelMapper @Inject constructor(
    achievementFormatsModelMapper: AchievementFormatsModelMapper,
    achievementViewDataModelMapper: AchievementViewDataModelMapper,
) : Mapper<UserAchievementDb, UserAchievement> {
    override fun convert(data: UserAchievementDb): UserAchievement {
        return UserAchievement(
            id = data.id,
            userId = data.userId,
            title = data.title,
            code = data.code,
            description = data.description,
            previewUuid = data.previewUuid,
            formats = AchievementFormatsModelMapper.toModel(data.formats),
            count = data.count,
            shareImage = data.shareImage,
            viewData = AchievementViewDataModelMapper.toModel(data.viewData),
        )
    }
}
