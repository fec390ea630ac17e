package ru.galnelio.osnova.mapper.achievements

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.MapperIndexed
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto

/**
 * Indexed mapper from UserAchievementDto to UserAchievementDb. Its two mappers are supplied by
 * injection.
 */
class UserAchievementsDbMapper @Inject constructor(
    achievementFormatsModelMapper: AchievementFormatsDbMapper,
    achievementViewDataDbMapper: AchievementViewDataDbMapper
) : MapperIndexed<UserAchievementDto, UserAchievementDb> {

}
