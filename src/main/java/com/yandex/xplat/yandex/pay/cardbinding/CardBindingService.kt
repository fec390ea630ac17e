/*
 * Binds a new payment card through a chain of asynchronous steps. The card fields are serialized
 * to JSON and encrypted by the injected cipher. The ciphertext goes to the Diehard backend to
 * create a binding, which is then verified through the mobile backend. Finally, the binding
 * payment status is polled. A single cancellation token, replaced on each addCard call, is checked
 * at the start of every step and handed to the poller, so cancel stops the chain at the next step
 * boundary or during polling.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Log
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.rejected
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.CheckPaymentPollingConfig
import com.yandex.xplat.yandex.pay.CheckPaymentRequest
import com.yandex.xplat.yandex.pay.MobileBackendApi
import com.yandex.xplat.yandex.pay.NewCard
import com.yandex.xplat.yandex.pay.NewCardBindingRequest
import com.yandex.xplat.yandex.pay.NewCardBindingResponse
import com.yandex.xplat.yandex.pay.Payer
import com.yandex.xplat.yandex.pay.VerifyBindingRequest
import com.yandex.xplat.yandex.pay.VerifyBindingResponse
import com.yandex.xplat.yandex.pay.YandexPayAnalytics
import com.yandex.xplat.yandex.pay.diehard.DiehardBackendApi
import com.yandex.xplat.yandex.pay.polling.CancellationToken
import com.yandex.xplat.yandex.pay.polling.CheckBindingPaymentPolling
import com.yandex.xplat.yandex.pay.polling.CheckBindingPaymentPollingHandler
import com.yandex.xplat.yandex.pay.polling.PollingFixedIntervalStrategy
import com.yandex.xplat.yandex.pay.polling.PollingOptions
import com.yandex.xplat.yandex.pay.polling.startPolling

class CardBindingService(private val payer: Payer,
                         private val serviceToken: String,
                         private val serializer: JSONSerializer,
                         private val cardDataCipher: CardDataCipher,
                         private val mobileBackendApi: MobileBackendApi,
                         private val diehardBackendApi: DiehardBackendApi,
                         private val regionId: Int,
                         private val pollingConfig: CheckPaymentPollingConfig = CheckPaymentPollingConfig.default()) {

    // Token of the current binding attempt; replaced on every addCard call.
    private var cancellationToken: CancellationToken? = null

    fun addCard(card: NewCard, callback: ChallengeCallback): XPromise<CardBindingInfo> {
        // The fresh token must exist before the chain starts, so that every isCancelled check sees
        // this attempt's state rather than an earlier cancelled one.
        cancellationToken = CancellationToken()
        return YandexPayAnalytics.events.addCard()
                .track(bindNewCard(card, callback))
    }

    fun cancel() {
        // Does nothing before the first addCard, and affects only the most recent attempt.
        cancellationToken?.cancel()
    }

    fun isCancelled(): Boolean {
        // Reports false until addCard has created a token.
        return cancellationToken?.isCancelled() ?: false
    }

    private fun bindNewCard(card: NewCard, callback: ChallengeCallback): XPromise<CardBindingInfo> {
        // Fails before any serialization, encryption or network work when the payer has no OAuth
        // token.
        if (payer.oauthToken == null) {
            return rejected(CardBindingServiceError.missingAuthToken())
        }
        // Serialization failures come back as a Result value rather than an exception, so they are
        // turned into a rejected promise here.
        val result = encodeCardData(card)
        if (result.isError) {
            return rejected(result.error!!)
        }
        // Each flatMap runs only after the previous step succeeds; a rejection at any step skips
        // the remaining steps and reaches the caller.
        return cardDataCipher.encrypt(result.value!!)
                .flatMap {
                    createNewCardBinding(payer.oauthToken!!, it); }
                .flatMap {
                    verifyCardBinding(it); }
                .flatMap {
                    pollCardBindingStatus(it, callback) }
    }

    private fun createNewCardBinding(oAuthToken: String, cipherResult: CardDataCipherResult): XPromise<NewCardBindingResponse> {
        // Checked after encryption completes, so a cancel issued during encryption stops the chain
        // before the binding request is sent.
        if (isCancelled()) {
            return rejected<NewCardBindingResponse>(CardBindingServiceError.cancelled())
        }

        val request = NewCardBindingRequest(oAuthToken, serviceToken, cipherResult.hashAlgorithm,
                cipherResult.dataEncryptedBase64, regionId)

        return YandexPayAnalytics.events.createNewCardBinding().track(diehardBackendApi.newCardBinding(request))
    }

    private fun performPolling(purchaseToken: String, pollingHandler: CheckBindingPaymentPolling): XPromise<CardBindingInfo> {
        if (isCancelled()) {
            return rejected<CardBindingInfo>(CardBindingServiceError.cancelled())
        }

        // Polls at the configured fixed interval until the configured timeout, and shares the
        // service's token so that cancel also ends an active poll.
        val pollingOptions = PollingOptions(null, PollingFixedIntervalStrategy(pollingConfig.interval),
                pollingConfig.timeoutMs, cancellationToken)

        // The first lambda sends one status request per tick, and the second passes each response
        // to the handler. On success the payment id becomes the card id, so payment id 42 yields
        // "card-x42".
        return  startPolling({
            diehardBackendApi.checkBindingPayment(CheckPaymentRequest(purchaseToken))
        }, { response ->
            pollingHandler.poll(response)
        }, pollingOptions)
                .map { CardBindingInfo("card-x${it.paymentId}") }
                .recoverChain {
                    // Every polling failure is logged, including cancellation and timeout.
                    Log.logger.log("Check status polling failed: ${it.message}")
                    // Cancellation inside polling arrives as an error with this message. It is
                    // mapped to the service's cancelled error so callers see the same error as
                    // from the step checks, while other errors pass through unchanged.
                    val error = if (it.message == "Polling cancelled") {
                        CardBindingServiceError.cancelled()
                    } else {
                        it
                    }
                    rejected<CardBindingInfo>(error)
                }
    }

    private fun encodeCardData(card: NewCard): Result<String> {
        // All four card fields are written as strings under these fixed keys, forming the
        // plaintext that the cipher encrypts.
        val item = MapJSONItem()
                .putString("cvn", card.cvn)
                .putString("card_number", card.cardNumber)
                .putString("expiration_year", card.expirationYear)
                .putString("expiration_month", card.expirationMonth)

        return serializer.serialize(item)
    }

    private fun pollCardBindingStatus(bindingVerification: VerifyBindingResponse, callback: ChallengeCallback):
            XPromise<CardBindingInfo> {
        if (isCancelled()) {
            return rejected<CardBindingInfo>(CardBindingServiceError.cancelled())
        }
        // The start event is recorded separately from the tracked polling promise below.
        YandexPayAnalytics.events.checkBindingPayment().start()
        val pollingHandler = CheckBindingPaymentPollingHandler(callback)
        return YandexPayAnalytics.events.checkBindingPaymentPolling()
                .track(performPolling(bindingVerification.purchaseToken, pollingHandler))
    }

    private fun verifyCardBinding(cardBinding: NewCardBindingResponse): XPromise<VerifyBindingResponse> {
        if (isCancelled()) {
            return rejected<VerifyBindingResponse>(CardBindingServiceError.cancelled())
        }
        YandexPayAnalytics.events.verifyBinding().start()
        // Only the binding id from the creation response is carried into verification.
        val verifyCardRequest = VerifyBindingRequest(cardBinding.bindingId)
        return YandexPayAnalytics.events.verifyBindingResult().track(mobileBackendApi.verifyBinding(verifyCardRequest))
    }
}
