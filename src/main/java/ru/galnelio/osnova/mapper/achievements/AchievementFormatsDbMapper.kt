/*
 * Maps an achievement's format DTO into its embedded database form, one way only, passing glb then
 * usdz positionally.
 */
package ru.galnelio.osnova.mapper.achievements

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.achievements.AchievementFormatsDbEmbed
import ru.galnelio.osnova.sdk.model.achievements.AchievementFormatsDto

class AchievementFormatsDbMapper @Inject constructor() : Mapper<AchievementFormatsDto, AchievementFormatsDbEmbed> {

    /**
     * Delegates so that callers through the Mapper interface and direct toDbEmbed callers get
     * identical results.
     */
    override fun convert(data: AchievementFormatsDto): AchievementFormatsDbEmbed {
        return toDbEmbed(data)
    }

    fun toDbEmbed(data: AchievementFormatsDto): AchievementFormatsDbEmbed {
        return AchievementFormatsDbEmbed(
            data.glb,
            data.usdz
        )
    }

}
