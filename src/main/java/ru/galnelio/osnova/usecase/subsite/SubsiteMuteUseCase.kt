/*
 * Mutes or unmutes a subsite through the API and mirrors a successful answer into the local
 * subsite table. On success the stored muted flag is updated. Unmuting removes the subsite from
 * the current user's muted list, and muting copies its cached search entry into that list. A
 * blacklist analytics event is logged in both cases, and any unsuccessful response throws.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Success
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class SubsiteMuteUseCase @Inject constructor(
    val subsitesRepo: SubsitesRepo,
    auth: Auth,
    dispatcher: CoroutineDispatcher,
    val api: API,
    val analyticsManager: AnalyticsManager
) : UseCase<SubsiteMuteUseCase.Params, Boolean>(dispatcher) {

    data class Params(val subsiteId: Int, val mute: Boolean)

    /**
     * Scopes the muted list to the signed-in user's subsite id, with 0 when there is none. Auth
     * must be an AuthImpl, or the cast throws when the use case is constructed.
     */
    val muteTagKey = "subsites-muted-${(auth as AuthImpl).subsite?.id ?: 0}"

    /**
     * Tag under which search results for the same user are cached, scoped the same way as
     * muteTagKey.
     */
    val muteSearchTagKey = "subsites-muted-search-${(auth as AuthImpl).subsite?.id ?: 0}"

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun execute(params: Params): Boolean {
        val action = if (params.mute) "mute" else "unmute"
        val response = api.getMethodsV2().muteSubsite(params.subsiteId, action)

        val result = response.result
        // Only a Success whose success field is true counts; a Success with false goes to the
        // throw below.
        if (result is Success && result.success) {
            subsitesRepo.subsiteDao.subsiteChangeMutedState(params.subsiteId, params.mute)
            // Unmuting returns here, so the copy below only runs when muting.
            if (!params.mute) {
                subsitesRepo.subsiteDao.clear(params.subsiteId, muteTagKey)
                analyticsManager.logAnalyticsEvent(AnalyticsEvent.Blacklist.RemoveUser)
                return result.success
            }

            // Copy the subsite found by search into the muted list
            subsitesRepo.subsiteDao.get(params.subsiteId, muteSearchTagKey)?.run {
                // The same fields are kept but inAppTagName switches to muteTagKey, so the subsite
                // also appears in the muted list. If there is no cached search entry, nothing is
                // inserted.
                val subsite = DBSubsite(
                    id = id,
                    name = name,
                    type = type,
                    url = url,
                    avatarUrl = avatarUrl,
                    isVerified = isVerified,
                    isSubscribed = isSubscribed,
                    isUnsubscribable = isUnsubscribable,
                    inAppTagName = muteTagKey
                )
                subsitesRepo.subsiteDao.insert(subsite)
            }

            analyticsManager.logAnalyticsEvent(
                if (params.mute) AnalyticsEvent.Blacklist.AddUser
                else AnalyticsEvent.Blacklist.RemoveUser
            )

            return result.success
        } else {
            throw Exception("При запросе произошла ошибка")
        }
    }

}
