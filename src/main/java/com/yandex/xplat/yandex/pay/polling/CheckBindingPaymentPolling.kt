/*
 * Maps each binding-payment response to a polling step or a failure result.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse

interface CheckBindingPaymentPolling {

    fun poll(response: CheckBindingPaymentResponse): Result<PollingStep>

}
