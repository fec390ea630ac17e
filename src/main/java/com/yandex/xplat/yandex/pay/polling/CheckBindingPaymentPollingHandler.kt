/*
 * Interprets successive binding-payment responses: status success ends polling,
 * wait_for_notification asks for a retry, and any other status fails. While it waits, it opens the
 * response URL through the challenge callback and reports a success or failed result to it. The
 * two flags persist across calls, so each of these actions happens at most once per handler
 * instance.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.Uris
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse

class CheckBindingPaymentPollingHandler(private val callback: ChallengeCallback) : CheckBindingPaymentPolling {

    private var urlOpened = false
    private var resultReported = false

    override fun poll(response: CheckBindingPaymentResponse): Result<PollingStep> {
        val status = response.status
        if (status == "success") {
            return com.yandex.xplat.common.success(PollingStep.DONE)
        } else if (status == "wait_for_notification") {
            return try {
                // The flag is set before parsing, so a URL that fails to parse is not tried again
                // on later responses.
                response.url.takeIf { !urlOpened }?.let {
                    urlOpened = true
                    val uri = Uris.fromString(it) ?: return com.yandex.xplat.common.failure(CardBindingServiceError.invalidUrlError(response))
                    callback.openUrl(uri)
                }

                // A result value other than success or failed reports nothing, and the step is
                // still RETRY.
                val resultFlag = response.result == "success"
                if (!resultReported &&
                    (resultFlag || response.result == "failed")) {
                    resultReported = true
                    callback.reportResult(resultFlag)
                }
                com.yandex.xplat.common.success(PollingStep.RETRY)
            } catch (e: RuntimeException) {
                com.yandex.xplat.common.failure(CardBindingServiceError.exception(response, e))
            }
        } else {
            return com.yandex.xplat.common.failure(CardBindingServiceError.unexpectedStatus(response))
        }
    }
}
