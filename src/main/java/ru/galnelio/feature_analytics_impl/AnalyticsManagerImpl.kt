/*
 * Sends analytics events to AppMetrica and hands share hits to a use case, with all work launched
 * in the injected scope. Every event, named or typed, passes through reportEvent. reportEvent adds
 * the stored dark theme mode to the bundle's values before it sends.
 */
package ru.galnelio.feature_analytics_impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import timber.log.Timber

class AnalyticsManagerImpl(
  private val scope: CoroutineScope,
  private val preferenceStorage: PreferenceStorage,
  private val flavorConfiguration: FlavorConfiguration,
  private val sendShareHitUseCase: SendShareHitAnalyticsUseCase,
): AnalyticsManager {
  /**
   * Starts at ReferrerImpl's default type and keeps whatever update sets for the life of this
   * manager.
   */
  override val referrer: Referrer = ReferrerImpl()

  override fun logEvent(eventName: String, additionalEventBundle: Bundle?) {
    reportEvent(additionalEventBundle, eventName)
  }

  /**
   * Only event.eventName is used, so typed events reach AppMetrica exactly like named ones.
   */
  override fun logAnalyticsEvent(event: AnalyticsEvent, additionalEventBundle: Bundle?) {
    reportEvent(additionalEventBundle, event.eventName)
  }

  /**
   * Returns at once, and the use case runs later in the scope.
   */
  override fun sendShareHit(shareHitId: Long) {
    scope.launch {
      sendShareHitUseCase(shareHitId)
    }
  }

  private fun reportEvent(bundle: Bundle?, eventName: String) {
    scope.launch {
      // preferenceStorage must be a SharedPreferenceStorage, otherwise this cast throws inside the
      // coroutine. The theme is read when the coroutine runs, not when the event was logged.
      val darkThemeMode = when ((preferenceStorage as SharedPreferenceStorage).appDarkTheme) {
        AppCompatDelegate.MODE_NIGHT_YES -> "enabled" // Тёмная тема включена
        AppCompatDelegate.MODE_NIGHT_NO -> "disabled" // Тёмная тема отключена
        // Any other value, such as MODE_NIGHT_UNSPECIFIED, falls to "disabled".
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> "auto" // Тёмная тема переключается автоматически
        else -> "disabled"
      }

      // Bundle entries are put after the theme, so a bundle key "dark_theme_mode" overwrites the
      // computed value.
      val params = HashMap<String, Any?>().apply {
        put("dark_theme_mode", darkThemeMode)
        bundle?.let { bdl ->
          bdl.keySet().forEach { key -> put(key, bdl.get(key)) }
        }
      }

      // Errors from reporting are only logged, so a failed send does not fail the coroutine.
      try {
        AppMetrica.reportEvent(eventName, params)
      } catch (t: Exception) {
        Timber.e(t)
      }
    }
  }
}
