package ru.galnelio.core_utils.mapper

import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb
import ru.galnelio.osnova.mapper.achievements.AchievementFormatsDbMapper
import ru.galnelio.osnova.mapper.achievements.AchievementViewDataDbMapper
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto

interface MapperIndexed<T, R> {

    /**
     * T and R are unused here; orderId is each item's position in the given list, starting at
     * zero.
     */
    fun convertAllIndexed(list: List<UserAchievementDto>) = list.mapIndexed { index, userAchievementDto ->
        UserAchievementDb(
            id = userAchievementDto.id,
            userId = userAchievementDto.userId,
            count = when (userAchievementDto.count) {
                // A zero count is stored as null, so it reads the same as a missing count.
                0 -> null
                else -> userAchievementDto.count
            },
            shareImage = userAchievementDto.shareImage,
            title = userAchievementDto.title,
            code = userAchievementDto.code,
            description = userAchievementDto.description,
            previewUuid = userAchievementDto.previewUuid,
            formats = with(AchievementFormatsDbMapper) { userAchievementDto.formats.toDbEmbed() },
            viewData = with(AchievementViewDataDbMapper) { userAchievementDto.viewData.toDbEmbed() },
            orderId = index
        )
    }
}
