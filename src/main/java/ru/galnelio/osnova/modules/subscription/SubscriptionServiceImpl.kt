/*
 * Refreshes the current account from the server's subsiteMe call and spreads the result across
 * local stores. The subsite is mapped into a model for Auth. Its achievements are converted and
 * saved. The raw subsite is then inserted into the subsites repository, marked as in-app.
 */
package ru.galnelio.osnova.modules.subscription

import javax.inject.Inject

import ru.galnelio.feature_subscriptions_impl.service.SubscriptionService
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo

class SubscriptionServiceImpl @Inject constructor(
    private val api: API,
    private val auth: Auth,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val userAchievementsDbMapper: UserAchievementsDbMapper,
    private val achievementsLocalDataSource: AchievementsLocalDataSource,
    private val subsitesRepo: SubsitesRepo
) : SubscriptionService {
    /**
     * A null result still saves an empty achievement list and passes null to setAccountInfo. The
     * subsite is inserted only when the server returned one.
     */
    override suspend fun updateAccountInfo() {
        val subsite = api.methodsV2.subsiteMe().result
        val subsiteModel = subsite?.let { subsiteV2Mapper.convert(it) }

        // A returned subsite that has no achievements also gives an empty list, which is saved
        // like any other.
        userAchievementsDbMapper.convertAllIndexed(subsite?.achievements.orEmpty()).also {
            achievementsLocalDataSource.saveUserAchievementsPreserveOrder(it)
        }

        auth.setAccountInfo(subsiteModel, false)
        // This insert uses the raw API subsite, not the mapped model, and runs only after Auth has
        // received the new info.
        subsite?.let { subsitesRepo.insertSubsite(it, inApp = true) }
    }
}
