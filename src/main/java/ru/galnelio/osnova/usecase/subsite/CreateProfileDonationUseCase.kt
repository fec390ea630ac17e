/*
 * Requests a profile donation for a user and amount from the server, then turns the server's
 * answer into a tip bill through the payment module. The response fields are copied into
 * TipBillDeps together with the developer-mode flag from preferences. Those deps are then passed
 * to createBill, whose bill becomes the result.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCaseV2

class CreateProfileDonationUseCase @Inject constructor(
  dispatcher: CoroutineDispatcher,
  private val api: API,
  private val tipsPaymentApi: Payment<TipsDeps, TipBillDeps>,
  private val preferenceStorage: PreferenceStorage
) : UseCaseV2<CreateProfileDonationUseCase.Params, Bill<TipBillDeps>> (
  dispatcher
) {
  /**
   * runCatching turns any thrown exception, including the requireNotNull failure or a createBill
   * error, into a failed Result instead of letting it escape.
   */
  override suspend fun execute(params: Params): Result<Bill<TipBillDeps>> = runCatching {
    // A null result makes requireNotNull throw IllegalArgumentException.
    requireNotNull(api.methodsV2().createProfileDonation(params.userId, params.donation, "user").result).let {
      TipBillDeps(
        layoutId = it.layoutId,
        invoiceId = it.invoiceId,
        amount = it.sum.toDouble(),
        paymentUrl = it.link,
        isDevEnvironment = preferenceStorage.developerMode
      )
    }.let {
      tipsPaymentApi.createBill(it)
    }
  }

  data class Params(
    val userId: Int,
    val donation: Int
  )
}
