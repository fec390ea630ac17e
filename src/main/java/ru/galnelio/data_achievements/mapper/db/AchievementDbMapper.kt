/*
 * Converts an achievement DTO into its database entity. The title, code, description and preview
 * UUID are read straight from the DTO, while the nested formats and view data are turned into
 * embedded database values by the two injected mappers' toDbEmbed calls before the entity is
 * built.
 */
package ru.galnelio.data_achievements.mapper.db

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.achievements.AchievementDb
import ru.galnelio.osnova.mapper.achievements.AchievementFormatsDbMapper
import ru.galnelio.osnova.mapper.achievements.AchievementViewDataDbMapper
import ru.galnelio.osnova.sdk.model.achievements.AchievementDto

class AchievementDbMapper @Inject constructor(
    private val achievementFormatsModelMapper: AchievementFormatsDbMapper,
    private val achievementViewDataDbMapper: AchievementViewDataDbMapper,
) : Mapper<AchievementDto, AchievementDb> {
    /**
     * Copies DTO fields one to one.
     */
    override fun convert(data: AchievementDto): AchievementDb {
        val title: String = data.title
        val code: String = data.code
        val description: String = data.description
        val previewUuid: String = data.previewUuid
        // Embedded formats and view data are built through the injected mappers.
        val formats = achievementFormatsModelMapper.toDbEmbed(data.formats)
        val viewData = achievementViewDataDbMapper.toDbEmbed(data.viewData)

        // Named arguments bind each value by name, so the order in which the locals above are read
        // does not have to follow the constructor's parameter order.
        return AchievementDb(
            code = code,
            title = title,
            description = description,
            previewUuid = previewUuid,
            formats = formats,
            viewData = viewData
        )
    }
}
