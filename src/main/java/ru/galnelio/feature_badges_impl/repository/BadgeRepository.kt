package ru.galnelio.feature_badges_impl.repository

import kotlinx.coroutines.flow.Flow

import ru.galnelio.feature_badges.model.BadgeModel

/**
 * Badges stored on the device, refreshed from the server by invalidateAndGetAssets.
 */
interface BadgeRepository {
    suspend fun getBadge(label: String): BadgeModel?

    suspend fun getBadgesByType(type: BadgeModel.Type): List<BadgeModel>

    suspend fun invalidateAndGetAssets(): Result<List<BadgeModel>>

    fun getBadgesStream(): Flow<List<BadgeModel>>
}
