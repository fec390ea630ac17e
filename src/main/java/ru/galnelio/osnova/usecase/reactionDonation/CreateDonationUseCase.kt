/*
 * Creates a donation invoice on the server for a post or comment and turns it into a payable bill.
 * The type picks the API method, and the response's result feeds TipBillDeps, which the tips
 * payment module turns into the returned Bill. Runs on the injected dispatcher, and any failure,
 * including an absent result, is returned as a failed Result.
 */
package ru.galnelio.osnova.usecase.reactionDonation

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCaseV2

class CreateDonationUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val tipsPaymentApi: Payment<TipsDeps, TipBillDeps>,
    private val preferenceStorage: PreferenceStorage
) : UseCaseV2<CreateDonationUseCase.Params, Bill<TipBillDeps>>(dispatcher) {
    data class Params(
        val contentId: Long,
        val donation: Int,
        val type: Type
    ) {
        enum class Type {
            POST, COMMENT
        }
    }

    override suspend fun execute(parameters: Params): Result<Bill<TipBillDeps>> {
        return runCatching {
            val res = when (parameters.type) {
                Params.Type.POST -> {
                    // The third argument is a fixed label that matches this type branch.
                    api.methodsV2().createPostDonation(parameters.contentId, parameters.donation, "post")
                }
                Params.Type.COMMENT -> {
                    api.methodsV2().createCommentDonation(parameters.contentId, parameters.donation, "comment")
                }
            }
            // An absent result throws IllegalArgumentException, which runCatching turns into a
            // failure before any bill is made.
            val paymentInfo = requireNotNull(res.result)
            // The server-issued layout, invoice and link are passed unchanged. The sum is
            // converted to Double, and the developer mode switch picks the payment environment.
            val billDeps = TipBillDeps(
                paymentInfo.layoutId,
                paymentInfo.invoiceId,
                paymentInfo.sum.toDouble(),
                paymentInfo.link,
                preferenceStorage.developerMode
            )
            // The created bill is the block's last value, so it becomes the successful Result.
            tipsPaymentApi.createBill(billDeps)
        }
    }

}
