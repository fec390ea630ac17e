/*
 * Refreshes subscriptions first. Only when the user is logged in and online does it fetch the
 * current subsite, save its achievements in their original order, store the subsite, and set it as
 * the account info. Errors from the fetch or the saves are logged, not rethrown.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.usecase.subsite.SubsiteUpdateSubscriptionsUseCase
import timber.log.Timber

internal suspend fun loadAccountInfo(model: MainModel) {
    // This runs before the guard, so subscriptions refresh even when offline or logged out.
    model.subsiteUpdateSubscriptionsUseCase(SubsiteUpdateSubscriptionsUseCase.Params())
    if (!model.auth.isLoggedIn || !model.networkManager.isOnline()) return
    try {
        val result = model.api.subsiteMe()
        val subsiteResult: SubsiteV2? = result.result
        val subsite: DBSubsite? = model.subsiteV2Mapper.convert(subsiteResult)
        val achievements = model.userAchievementDbMapper.convertAllIndexed(subsiteResult?.achievements ?: emptyList())
        model.achievementsLocalDataSource.saveUserAchievementsPreserveOrder(achievements)
        subsite?.let { model.subsitesRepo.subsiteDao.insert(it) }
        model.auth.setAccountInfo(subsite, false)
    } catch (exception: Exception) {
        Timber.e(exception)
    }
}
