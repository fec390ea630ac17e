/*
 * Reports analytics events through an IReporter, adding app and merchant fields that are built
 * once at construction and the session id, which is read again on every call.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.core.data.Merchant

internal class YPayMetricaImpl(
    context: Context,
    isDebug: Boolean,
    merchantDetails: Merchant,
    private val reporter: IReporter,
    private val sessionHolder: SessionHolder,
) : YPayMetrica {

    private val appInfo = mapOf(
        "is_debug" to isDebug.toString(),
        "pay_version" to "0.2.1",
        "host_app" to context.applicationInfo.packageName,
    )

    private val merchantInfo = mapOf(
        "merchant_id" to merchantDetails.id,
        "merchant_name" to merchantDetails.name,
        "merchant_url" to merchantDetails.url
    )

    override fun logEvent(event: Event) {
        // Map plus keeps the right-hand value on a duplicate key, so event params can replace
        // session, merchant or app fields, and the description entry overrides any params key of
        // the same name.
        val eventProps = mapOf("session_id" to sessionHolder.sessionId) +
                merchantInfo +
                appInfo +
                event.additionalParams +
                mapOf("description" to event.description)
        reporter.reportEvent(event.name, eventProps)
    }

    companion object
}
