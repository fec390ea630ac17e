/*
 * Activates AppMetrica with the application context and turns on activity auto-tracking when
 * onLifecycleEvent runs, but only if apiKey holds a non-blank key.
 */
package ru.galnelio.feature_analytics_impl

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import ru.galnelio.feature_analytics.AnalyticsLifecycleCallback

class AnalyticsLifecycleCallbackImpl(
  private val application: Application,
): AnalyticsLifecycleCallback() {
  private val apiKey: String? = null

  override fun onLifecycleEvent() {
    // Не инициализировать логгер если не указан ключ
    if (apiKey.isNullOrBlank()) return

    // The key goes into the config first, and the SDK is activated before activity auto-tracking
    // is enabled.
    val config = AppMetricaConfig.newConfigBuilder(apiKey).build()
    AppMetrica.activate(application.applicationContext, config)
    AppMetrica.enableActivityAutoTracking(application)
  }
}
