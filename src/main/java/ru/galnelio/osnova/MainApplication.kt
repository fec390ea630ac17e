/*
 * Supplies its base class with the flavor configuration, preference storage, analytics lifecycle
 * callback and background listener, and gives WorkManager a configuration built around the
 * injected worker factory. Hilt fills the injected fields during super.onCreate, so they must not
 * be read before that call. Notifications is a dagger Lazy, so its instance is built only on the
 * get() in onCreate.
 */
package ru.galnelio.osnova

import androidx.work.Configuration
import com.galnelio.app_debug.DebugFeatures
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_analytics.AnalyticsLifecycleCallback
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics_impl.AnalyticsLifecycleCallbackImpl
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.di.worker.CustomWorkerFactory
import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.util.BackgroundManager
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO

@HiltAndroidApp(BaseApplication::class)
class MainApplication : Hilt_MainApplication(),
    Configuration.Provider {

    @Inject
    lateinit var notifications: Lazy<Notifications>

    /**
     * Injection goes through the property setter here. The background listener reads this field,
     * so visibility events are only handled once it is set.
     */
    @set:Inject
    lateinit var webSocketIO: WebSocketIO

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    override lateinit var flavorConfiguration: FlavorConfiguration

    @Inject
    lateinit var storage: PreferenceStorage

    @Inject
    lateinit var customWorkerFactory: CustomWorkerFactory


    init {
        // Touches the debug auth feature object so that it is initialized
        DebugFeatures.Auth.instance
    }

    override val analyticsLifecycleCallback: AnalyticsLifecycleCallback
        get() = analyticsLifecycleCallbackLazy.value
    /**
     * The callback is built on first request only; later calls get the same instance.
     */
    private val analyticsLifecycleCallbackLazy = lazy { AnalyticsLifecycleCallbackImpl(this) }

    override val backgroundListener: BackgroundManager.Listener
        get() = backgroundListenerLazy.value
    /**
     * Built on first use and kept afterwards. It holds this application and reaches the socket
     * through it.
     */
    private val backgroundListenerLazy = lazy { MainApplicationBackgroundListener(this) }

    override val preferenceStorage: PreferenceStorage get() = storage

    /**
     * WorkManager starts on demand with this configuration, so its workers are built by
     * customWorkerFactory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(customWorkerFactory).build()

    override fun onCreate() {
        // The injected fields are set inside super.onCreate, so notifications can only be read
        // after this call.
        super.onCreate()

        // Setup Notifications
        notifications.get().refresh()
    }
}
