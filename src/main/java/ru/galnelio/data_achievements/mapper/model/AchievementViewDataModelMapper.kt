/*
 * Builds the core view data model from its embedded database form. The conversion lives in a
 * companion function, so it can be reused without injecting this class, and convert just forwards
 * to it.
 */
package ru.galnelio.data_achievements.mapper.model

import javax.inject.Inject

import ru.galnelio.core_model.achievements.AchievementViewData
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.achievements.AchievementViewDataDbEmbed

class AchievementViewDataModelMapper @Inject constructor() : Mapper<AchievementViewDataDbEmbed, AchievementViewData> {
    override fun convert(data: AchievementViewDataDbEmbed): AchievementViewData {
        return toModel(data)
    }

    companion object {
        fun toModel(data: AchievementViewDataDbEmbed): AchievementViewData {
            // Eight values are copied under the same names with no transformation. Any field added
            // to the embed or the model needs a matching line here.
            return AchievementViewData(
                contentColor = data.contentColor,
                textMaxWidth = data.textMaxWidth,
                textX = data.textX,
                textY = data.textY,
                logoX = data.logoX,
                logoY = data.logoY,
                logoXNoText = data.logoXNoText,
                logoYNoText = data.logoYNoText,
            )
        }
    }
}
