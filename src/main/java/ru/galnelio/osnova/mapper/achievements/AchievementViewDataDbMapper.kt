/*
 * Converts achievement view data between its DTO and embedded database forms, in both directions.
 * convert and revert each delegate to a public helper, so callers through the interface and direct
 * callers such as UserAchievementsDbMapper share one mapping.
 */
package ru.galnelio.osnova.mapper.achievements

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.db.entities.achievements.AchievementViewDataDbEmbed
import ru.galnelio.osnova.sdk.model.achievements.AchievementViewDataDto

class AchievementViewDataDbMapper @Inject constructor() : MapperRevert<AchievementViewDataDto, AchievementViewDataDbEmbed> {

    override fun convert(data: AchievementViewDataDto): AchievementViewDataDbEmbed {
        return toDbEmbed(data)
    }

    override fun revert(data: AchievementViewDataDbEmbed): AchievementViewDataDto {
        return toDto(data)
    }

    /**
     * Arguments are positional, so the field order here and in toDto must match the constructor
     * order of each target type. If neighbouring fields share a type, a reordering could move one
     * coordinate into another field without a compile error.
     */
    fun toDbEmbed(data: AchievementViewDataDto): AchievementViewDataDbEmbed {
        return AchievementViewDataDbEmbed(
            data.contentColor,
            data.textMaxWidth,
            data.textX,
            data.textY,
            data.logoX,
            data.logoY,
            data.logoXNoText,
            data.logoYNoText
        )
    }

    fun toDto(data: AchievementViewDataDbEmbed): AchievementViewDataDto {
        return AchievementViewDataDto(
            data.contentColor,
            data.textMaxWidth,
            data.textX,
            data.textY,
            data.logoX,
            data.logoY,
            data.logoXNoText,
            data.logoYNoText
        )
    }
}
