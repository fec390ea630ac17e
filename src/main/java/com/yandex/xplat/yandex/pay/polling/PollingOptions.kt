/*
 * Bundles the optional retry count, interval strategy, timeout and cancellation token used for
 * polling.
 */
package com.yandex.xplat.yandex.pay.polling

class PollingOptions(
    val retries: Int?,
    val nextIntervalStrategy: PollingNextIntervalStrategy?,
    val timeoutMs: Long?,
    val cancellationToken: CancellationToken?
)
