/*
 * Maps general and user achievements to domain detail and list items, tagging each one
 * AchievementType.General or User. General items keep achievementTypeId and have no typeId or
 * date. User items keep typeId and date and have no achievementTypeId. Categories become their
 * name strings.
 */
package ru.galnelio.domain_achievements.mapper

import ru.galnelio.core_model.achievements.Achievement
import ru.galnelio.core_model.achievements.UserAchievement
import ru.galnelio.domain_achievements.model.AchievementDetailedItem
import ru.galnelio.domain_achievements.model.AchievementItem
import ru.galnelio.domain_achievements.model.AchievementType

/**
 * Both detail mappers put the source id in achievementId, so the type field is what tells general
 * and user ids apart.
 */
internal fun Achievement.toDetailedItem(): AchievementDetailedItem = AchievementDetailedItem(
        achievementId = id,
        typeId = null,
        title = title,
        description = description,
        icon = icon,
        category = category.name,
        type = AchievementType.General,
        achievementTypeId = achievementTypeId
)

internal fun UserAchievement.toUserDetailedItem(): AchievementDetailedItem = AchievementDetailedItem(
        achievementId = id,
        typeId = typeId,
        title = title,
        description = description,
        icon = icon,
        category = category.name,
        type = AchievementType.User,
        achievementTypeId = null
)

internal fun Achievement.toItem(): AchievementItem = AchievementItem(
        id = id,
        achievementId = achievementTypeId,
        title = title,
        icon = description,
        date = null,
        type = AchievementType.General
)

internal fun UserAchievement.toUserItem(): AchievementItem = AchievementItem(
        id = id,
        achievementId = null,
        title = title,
        icon = description,
        date = date,
        type = AchievementType.User
)
