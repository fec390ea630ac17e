/*
 * Sends analytics events to both Firebase Analytics and AppMetrica, attaching the dark-theme mode
 * and the user fields to each. logEvent writes a debug line and hands the work to a new thread.
 * There sendAnalyticsEvent refreshes the Firebase user properties, copies the caller's bundle for
 * Firebase and into a map for AppMetrica, then reports to both services. trackScreen stores the
 * current screen name, which the debug log includes, and emits a screen_view event for screens not
 * on the ignore list.
 */
package ru.galnelio.osnova.util.helper

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import io.appmetrica.analytics.AppMetrica
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import timber.log.Timber

@Singleton
class AnalyticsManager @Inject constructor(
	@ApplicationContext private val context: Context,
	private val sharedPreferenceStorage: SharedPreferenceStorage,
	private val appConfiguration: OsnovaConfiguration
) {
	/**
	 * Zero means no date, and both the metric map and the Firebase property skip it then.
	 */
	private var userDate: Long = 0
	private var userName: String? = null
	private var userId: Int? = null
	/**
	 * Whether an id is present decides if the user fields are sent or cleared to null.
	 */
	private val hasUserId: Boolean
		get() = userId != null
	private var currentScreen: String? = null
	private val ignoredScreens = listOf("SingleRootFragment")

	private val dateHelper by lazy { DateHelper(context) }
	private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

	private fun sendAnalyticsEvent(bundle: Bundle?, eventName: String) {
		// Maps the stored night-mode setting to one of three strings; any value other than YES,
		// AUTO_BATTERY or FOLLOW_SYSTEM counts as disabled.
		val darkMode = when (sharedPreferenceStorage.appDarkTheme) {
			AppCompatDelegate.MODE_NIGHT_YES -> "enabled"
			AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> "auto"
			else -> "disabled"
		}

		val eventBundle = Bundle()
		val metricMap = HashMap<String, Any?>()

		metricMap["dark_theme_mode"] = darkMode
		firebaseAnalytics.setUserProperty("dark_theme_mode", darkMode)

		if (hasUserId) {
			if (userDate != 0L) {
				metricMap["user_date"] = dateHelper.formatDate(userDate)
			}
			metricMap["user_name"] = userName
			firebaseAnalytics.setUserId(userId.toString())
			if (userDate != 0L) {
				firebaseAnalytics.setUserProperty("user_date", dateHelper.formatDate(userDate))
			}
			firebaseAnalytics.setUserProperty("user_name", userName)
		} else {
			metricMap["user_date"] = null
			metricMap["user_name"] = null
			firebaseAnalytics.setUserId(null)
			firebaseAnalytics.setUserProperty("user_date", null)
			firebaseAnalytics.setUserProperty("user_name", null)
		}

		// Caller keys are written after the user fields, so a bundle key such as user_name
		// overrides them in the AppMetrica map.
		bundle?.let {
			eventBundle.putAll(bundle)
			for (key in bundle.keySet()) {
				@Suppress("DEPRECATION")
				metricMap[key] = bundle.get(key)
			}
		}

		firebaseAnalytics.logEvent(eventName, eventBundle)

		// AppMetrica drops the event while it is not activated; its exceptions are logged and do
		// not stop the caller.
		try {
			AppMetrica.reportEvent(eventName, metricMap)
		} catch (e: Exception) {
			Timber.e(e)
		}
	}

	fun logEvent(eventName: String, bundle: Bundle? = null) {
		Timber.tag("ANALYTICS").d(String.format(Locale.getDefault(), "logEvent: %s, screen: %s, bundle %s", eventName, currentScreen, bundle?.toString()))

		// Each call starts its own thread, so events may reach the services in a different order
		// than they were logged.
		Thread { sendAnalyticsEvent(bundle, eventName) }.start()
	}

	fun trackScreen(activity: Activity, screenName: String) {
		// An ignored screen leaves currentScreen unchanged and emits no event.
		if (screenName !in ignoredScreens) {
			currentScreen = screenName

			firebaseAnalytics.setCurrentScreen(activity, currentScreen, null)
			logEvent("screen_view")
		}
	}

	companion object
}
