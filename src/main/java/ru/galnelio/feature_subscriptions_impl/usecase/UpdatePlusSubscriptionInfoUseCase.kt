/*
 * Refreshes the locally stored Plus subscription state. It fetches the subscription info from the
 * API on the IO dispatcher and maps the DTO to a model. It then copies the next transaction date,
 * the active flag and the source id into SubscriptionSettings.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCase

class UpdatePlusSubscriptionInfoUseCase @Inject constructor(
    private val api: API,
    private val subscriptionInfoMapper: SubscriptionInfoMapper,
    private val subscriptionSettings: SubscriptionSettings
) : UseCase<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(parameters: Unit) {
        // A null result throws before anything is written, so the settings keep their old values.
        val dto = api.methods.getPlusSubscriptionInfo().result ?: throw Exception("При запросе произошла ошибка")
        val model = subscriptionInfoMapper.convert(dto)

        subscriptionSettings.run {
            plusNextTransactionDate = model.dateNextTransaction
            isPlusSubscriptionActive = model.isActive
            plusSubscriptionSource = model.source.id
        }
    }
}
