/*
 * Turns the embedded database form of an achievement's formats into the core model by copying its
 * glb and usdz values. The work sits in a companion function so other mappers can call it without
 * an instance, and convert only delegates to it.
 */
package ru.galnelio.data_achievements.mapper.model

import javax.inject.Inject

import ru.galnelio.core_model.achievements.AchievementFormats
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.achievements.AchievementFormatsDbEmbed

class AchievementFormatsModelMapper @Inject constructor() : Mapper<AchievementFormatsDbEmbed, AchievementFormats> {
    override fun convert(data: AchievementFormatsDbEmbed): AchievementFormats {
        return toModel(data)
    }

    companion object {
        fun toModel(data: AchievementFormatsDbEmbed): AchievementFormats {
            return AchievementFormats(
                glb = data.glb,
                usdz = data.usdz
            )
        }
    }
}
