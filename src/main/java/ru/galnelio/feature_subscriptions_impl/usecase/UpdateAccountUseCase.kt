/*
 * Asks SubscriptionService to refresh the account information on Dispatchers.IO, taking no input
 * and returning nothing.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.feature_subscriptions_impl.service.SubscriptionService
import ru.galnelio.osnova.usecase.UseCaseV3

class UpdateAccountUseCase @Inject constructor(
    private val subscriptionService: SubscriptionService
) : UseCaseV3<Unit, Unit>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit) {
        subscriptionService.updateAccountInfo()
    }
}
