/*
 * Completes a successful login. It stores the auth data, loads the current user on the IO
 * dispatcher and subscribes it to its push topic when possible. It then activates the user as the
 * subsite, refreshes Plus subscription info and runs the caller's callback. runCatching wraps all
 * of these steps, so the first exception skips the later steps and is returned as a failed Result.
 */
package ru.galnelio.osnova.mvvm.auth.useCases

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.getSuccessValue
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.auth.GetUserUseCase

class OnSuccessAuthResultUseCase @Inject constructor(
    private val auth: Auth,
    private val deviceTokenManager: DeviceTokenManager,
    private val notifications: Notifications,
    private val getUserUseCase: GetUserUseCase,
    private val updatePlusSubscriptionInfoUseCase: UpdatePlusSubscriptionInfoUseCase
) {
    data class Params(
        val authData: AuthData,
        val afterSuccessAuth: suspend () -> Unit
    )

    suspend operator fun invoke(params: Params): Result<Unit> = runCatching {
        deviceTokenManager.saveAuthData(params.authData)

        val user: DBSubsite = withContext(Dispatchers.IO) {
            // If the success value is not a DBSubsite, the cast throws and runCatching turns that
            // into a failure.
            getUserUseCase(Unit).getSuccessValue() as DBSubsite
        }

        /**
         * The topic subscription is skipped when the user has no topic or notifications aren't
         * initialized, and login still proceeds.
         */
        if (!user.pushTopic.isNullOrEmpty() && notifications.isInitialized()) {
            notifications.subscribeTopicUser(user.pushTopic)
        }

        auth.activateSubsite(user)

        updatePlusSubscriptionInfoUseCase(Unit)

        params.afterSuccessAuth()
    }
}
