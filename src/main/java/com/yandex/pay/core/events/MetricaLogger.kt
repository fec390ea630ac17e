/*
 * Sends SDK analytics to a dedicated AppMetrica reporter. initialize must run first: it builds the
 * single instance, then registers the companion as the shared EventReporter and Logger. From then
 * on, generated events and log messages all reach reportEvent, which adds the common parameters to
 * each.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.xplat.common.Log
import com.yandex.xplat.common.Logger
import com.yandex.xplat.yandex.pay.EventParams
import com.yandex.xplat.yandex.pay.GenericEventNames
import com.yandex.xplat.yandex.pay.YandexPayAnalytics
import generated.EventReporter
import generated.EventusRegistry
import generated.LoggingEvent

class MetricaLogger(
    context: Context,
    isDebug: Boolean,
    enableLogging: Boolean
) {
    private val reporter: IReporter

    private val commonParams: Map<String, Any>

    /**
     * The reporter is activated before it is fetched with the same key, and its own logs are on
     * only when enableLogging is true.
     */
    init {
        val config = ReporterConfig
            .newConfigBuilder("<METRICA_API_KEY>")
            .apply {
                if (enableLogging) {
                    withLogs()
                }
            }
            .build()

        YandexMetrica.activateReporter(context, config)
        reporter = YandexMetrica.getReporter(context, "<METRICA_API_KEY>")

        // Environment entries sit on the left of +, so isDebug, payVersion and hostApp replace any
        // environment entries with the same keys.
        commonParams = YandexPayAnalytics.shared().environment + mapOf<String, Any>(
            EventParams.isDebug to isDebug,
            EventParams.payVersion to "0.2.1",
            EventParams.hostApp to context.applicationInfo.packageName
        )
    }

    /**
     * commonParams sits on the right of +, so a common key overrides an event parameter with the
     * same name.
     */
    private fun reportEvent(eventName: String, eventParams: Map<String, Any>) =
        reporter.reportEvent(eventName, eventParams + commonParams)

    companion object : EventReporter, Logger {
        // Calling log or report before initialize throws UninitializedPropertyAccessException; a
        // second initialize replaces the instance.
        private lateinit var instance: MetricaLogger

        private fun reportMessage(name: String, message: String) =
            dispatchEvent(name, mapOf<String, Any>(EventParams.message to message))

        private fun dispatchEvent(name: String, params: Map<String, Any>) = instance.reportEvent(name, params)

        override fun log(message: String) = reportMessage(GenericEventNames.errorName, message)

        override fun report(event: LoggingEvent) = dispatchEvent(event.name, event.attributes)

        internal fun initialize(context: Context, isDebug: Boolean, enableLogging: Boolean) {
            instance = MetricaLogger(context, isDebug, enableLogging)

            YandexPayAnalytics.shared().events
            EventusRegistry.setEventReporter(this)
            Log.registerLogger(this)
        }
    }
}
