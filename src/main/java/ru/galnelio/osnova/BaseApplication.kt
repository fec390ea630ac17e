/*
 * Sets up app-wide services when the process starts. Subclasses supply preference storage and
 * flavor configuration, and may supply analytics and background listeners. onCreate first waits
 * for a debugger if a stored flag asks for it. Then, in the matching process only, it applies the
 * night mode, starts crash reporting and logging, and registers the listeners. When the stored
 * version code changes, it deletes the local database if the last launched build was beta. The
 * low-memory and terminate callbacks unregister the analytics callback.
 */
package ru.galnelio.osnova

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_analytics.AnalyticsLifecycleCallback
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.enums.SharedPreferencesEnumBeta
import ru.galnelio.osnova.util.BackgroundManager
import ru.galnelio.osnova.util.crashlytics.CrashlyticsTree
import timber.log.Timber

abstract class BaseApplication : Application() {
    abstract val preferenceStorage: PreferenceStorage
    abstract val flavorConfiguration: FlavorConfiguration

    open val analyticsLifecycleCallback: AnalyticsLifecycleCallback? = null
    open val backgroundListener: BackgroundManager.Listener? = null

    /**
     * Open so subclasses can change the cleanup; by default the database file is deleted only when
     * the last launched build is flagged as beta.
     */
    open fun deleteRoomDatabase() {
        when (isLastInstalledBeta()) {
            true -> deleteDatabase("osnova_room_database")
            else -> {}
        }
    }

    /**
     * Reads the flag through the concrete SharedPreferenceStorage type; any value other than true
     * gives false.
     */
    private fun isLastInstalledBeta() : Boolean {
        val preferences = preferenceStorage as SharedPreferenceStorage
        val isLastInstalledBeta = preferences.lastLaunchedVersionIsBeta
        return when (isLastInstalledBeta) {
            true -> true
            else -> false
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("TAG_APPLICATION")
        Timber.d("MainApplication onCreate")

        val prefs = getSharedPreferences(
            "${packageName}_preferences",
            Context.MODE_PRIVATE
        )
        // The flag is reset right after the wait, so the debugger is awaited on one launch only,
        // until the flag is set again.
        if (prefs.getBoolean(SharedPreferencesEnumBeta.WAIT_DEBUGGER.key(), false)) {
            Debug.waitForDebugger()
            // Программно вернуть значение по умолчанию в false
            getSharedPreferences(
                "${packageName}_preferences",
                Context.MODE_PRIVATE
            ).edit()
                .putBoolean(SharedPreferencesEnumBeta.WAIT_DEBUGGER.key(), false)
                .apply()
        }

        // Initialize only in the main application process
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the process name comes from Application.getProcessName, and only
            // the process named like the package goes on.
            if (packageName == getProcessName()) {
                AppCompatDelegate.setDefaultNightMode(preferenceStorage.appDarkTheme)
                analyticsLifecycleCallback?.onLifecycleEvent()
                FirebaseApp.initializeApp(applicationContext)
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                Timber.plant(CrashlyticsTree())
                backgroundListener?.let { BackgroundManager.createInstance(this).register(it) }

                // Runs once per change of the stored code. For example, with 698 stored, 699 is
                // written, then the database cleanup reads the beta flag, and only after that is
                // the flag cleared to false; the next launch finds 699 and skips the block.
                if (699 != preferenceStorage.appVersionCode) {
                    preferenceStorage.appVersionCode = 699
                    deleteRoomDatabase()
                    preferenceStorage.lastLaunchedVersionIsBeta = false
                }

                if (analyticsLifecycleCallback != null) {
                    registerActivityLifecycleCallbacks(analyticsLifecycleCallback)
                }
            }
        } else if (packageName == getBackendProcessName()) {
            AppCompatDelegate.setDefaultNightMode(preferenceStorage.appDarkTheme)
            analyticsLifecycleCallback?.onLifecycleEvent()
            FirebaseApp.initializeApp(applicationContext)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            Timber.plant(CrashlyticsTree())
            backgroundListener?.let { BackgroundManager.createInstance(this).register(it) }

            if (699 != preferenceStorage.appVersionCode) {
                preferenceStorage.appVersionCode = 699
                deleteRoomDatabase()
                preferenceStorage.lastLaunchedVersionIsBeta = false
            }

            if (analyticsLifecycleCallback != null) {
                registerActivityLifecycleCallbacks(analyticsLifecycleCallback)
            }
        }
    }

    /**
     * Scans the running processes for the entry with this process's pid and returns its name, or
     * null if the list is null or has no match.
     */
    private fun getBackendProcessName(): String? {
        val pid = Process.myPid()
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses?.let {
            for (process in it) {
                if (process.pid == pid) {
                    return process.processName
                }
            }
        }

        return null
    }

    /**
     * Remove analytics callback after memory deficit
     */
    final override fun onLowMemory() {
        super.onLowMemory()
        if (analyticsLifecycleCallback != null) {
            unregisterActivityLifecycleCallbacks(analyticsLifecycleCallback)
        }
    }

    /**
     * Remove analytics callback on app terminate
     */
    final override fun onTerminate() {
        super.onTerminate()
        if (analyticsLifecycleCallback != null) {
            unregisterActivityLifecycleCallbacks(analyticsLifecycleCallback)
        }
    }
}
