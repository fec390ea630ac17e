/*
 * On the first launch for the current SDK, this sets the default cache auto-clear period if no
 * period is saved. It then sends a logged-out user to the auth screen, or asks a logged-in user
 * for push permissions. Later launches and a failed use-case result do nothing.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_cache_impl.CacheManagerImpl
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.GraphsDirections

internal suspend fun checkFirstAppOpen(model: MainModel) {
    val result = model.isFirstLaunchOnCurrentSdkUseCase(Unit)
    try {
        if (result is Either.Success) {
            val isFirstAppOpen = result.value
            if (isFirstAppOpen && (model.cacheManager as CacheManagerImpl).loadSavedPeriod() == null) {
                model.cacheManager.setAutoClearPeriod(CacheManagerImpl.DEFAULT_PERIOD)
            }
            // These branches exclude each other, so a logged-out user is never asked for push
            // permissions here.
            if (isFirstAppOpen && !model.auth.isLoggedIn) {
                val directions = GraphsDirections.auth(isFirstOpenOnCurrentSdk = true)
                model.navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
            } else if (isFirstAppOpen) {
                model.checkPushPermissions()
            }
        }
    } catch (e: Exception) {
        Either.Failure(e)
    }
}
