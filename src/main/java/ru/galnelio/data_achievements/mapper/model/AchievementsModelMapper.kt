/*
 * Maps a stored achievement entity into the core Achievement model. The local id and text fields
 * are copied directly, and the embedded formats and view data go through the companion toModel
 * functions of the two model mappers. No instance state is read, so the result depends only on the
 * entity passed in.
 */
package ru.galnelio.data_achievements.mapper.model

import javax.inject.Inject

import ru.galnelio.core_model.achievements.Achievement
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.achievements.AchievementDb

class AchievementsModelMapper @Inject constructor(
    achievementFormatsModelMapper: AchievementFormatsModelMapper,
    achievementViewDataModelMapper: AchievementViewDataModelMapper,
) : Mapper<AchievementDb, Achievement> {
    override fun convert(data: AchievementDb): Achievement {
        return Achievement(
            localId = data.localId,
            title = data.title,
            code = data.code,
            description = data.description,
            previewUuid = data.previewUuid,
            formats = AchievementFormatsModelMapper.toModel(data.formats),
            viewData = AchievementViewDataModelMapper.toModel(data.viewData)
        )
    }
}
