/*
 * Creates a donation tied to a new comment on a post and turns the server's payment details into a
 * tip bill. The attachment list becomes one JSON string and is sent with the text, amount and
 * current analytics referrer source. The returned payment info is then mapped into TipBillDeps for
 * the tips payment API. Any step that throws yields a failed Result.
 */
package ru.galnelio.osnova.usecase.comment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.DonationPaymentInfoDto
import ru.galnelio.osnova.usecase.UseCaseV2

open class CreateDonationWithCommentUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val json: Json,
    private val api: API,
    private val tipsPaymentApi: Payment<TipsDeps, TipBillDeps>,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsManager: AnalyticsManager
) : UseCaseV2<CreateDonationWithCommentUseCase.Params, Bill<TipBillDeps>>(dispatcher) {
    data class Params(val postId: Int, val text: String, val donation: Int, val attaches: ArrayList<JsonElement>)

    /**
     * runCatching turns any exception below, including the null check, into
     * Result.failure rather than a throw.
     */
    override suspend fun execute(parameters: Params): Result<Bill<TipBillDeps>> = runCatching {
        /**
         * The whole list goes out as a single JSON array string, so an empty list is sent as an
         * empty array.
         */
        val attaches = json.encodeToString(parameters.attaches)

        /**
         * A null result from the server makes requireNotNull throw IllegalArgumentException, which
         * runCatching reports as a failure.
         */
        val paymentInfo: DonationPaymentInfoDto = requireNotNull(
            api.methodsV2.createDonationWithComment(
                id = parameters.postId,
                text = parameters.text,
                attachments = attaches,
                amount = parameters.donation,
                type = "comment",
                referer = analyticsManager.referrer.current.source
            ).result
        )

        /**
         * Developer mode is read from preferences on every call.
         */
        val deps = TipBillDeps(
            layoutId = paymentInfo.layoutId,
            invoiceId = paymentInfo.invoiceId,
            amount = paymentInfo.sum.toDouble(),
            paymentUrl = paymentInfo.link,
            isDevEnvironment = preferenceStorage.developerMode
        )

        tipsPaymentApi.createBill(deps)
    }
}
