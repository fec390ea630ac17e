/*
 * Builds a database row for one user achievement from its DTO plus the item's list position, which
 * is stored as sortIndex. Formats and view data are converted through the two injected embed
 * mappers by calling their toDbEmbed methods directly.
 */
package ru.galnelio.osnova.mapper.achievements

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.MapperIndexed
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto

class UserAchievementsDbMapper @Inject constructor(
    private val achievementFormatsModelMapper: AchievementFormatsDbMapper,
    private val achievementViewDataDbMapper: AchievementViewDataDbMapper
) : MapperIndexed<UserAchievementDto, UserAchievementDb> {

    /**
     * orderId is each item's position in the given list, starting at zero.
     */
    override fun convert(index: Int, input: UserAchievementDto): UserAchievementDb {
        val userAchievementDto = input
        return UserAchievementDb(
            id = userAchievementDto.id,
            userId = userAchievementDto.userId,
            count = when (userAchievementDto.count) {
                // Zero is stored as null, so a stored row cannot tell zero from no count, while
                // any other value is kept. For example, count 0 becomes null and count 3 stays 3.
                0 -> null
                else -> userAchievementDto.count
            },
            shareImage = userAchievementDto.shareImage,
            title = userAchievementDto.title,
            code = userAchievementDto.code,
            description = userAchievementDto.description,
            previewUuid = userAchievementDto.previewUuid,
            formats = achievementFormatsModelMapper.toDbEmbed(userAchievementDto.formats),
            viewData = achievementViewDataDbMapper.toDbEmbed(userAchievementDto.viewData),
            sortIndex = index
        )
    }
}
