/*
 * Builds and activates a Metrica reporter for one API key, then returns the reporter registered
 * under that same key.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica

internal object YandexMetricaInitializer {
    fun createReporter(context: Context, isLoggingEnabled: Boolean): IReporter {
        val configBuilder = ReporterConfig.newConfigBuilder(Constants.METRICA_API_KEY)
        // Logs are enabled in the config only when the caller asks for them.
        if (isLoggingEnabled) {
            configBuilder.withLogs()
        }
        // Activation must run before getReporter, or the reporter for this key could be fetched
        // without this config.
        YandexMetrica.activateReporter(
            context,
            configBuilder.build()
        )
        return YandexMetrica.getReporter(context, Constants.METRICA_API_KEY)
    }

    private object Constants {
        internal const val METRICA_API_KEY = "YOUR_METRICA_API_KEY"
    }
}
