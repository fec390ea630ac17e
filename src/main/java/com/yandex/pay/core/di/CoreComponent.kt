/*
 * Builds and holds the SDK's shared services from the application context and the library config:
 * preferences, the session holder, metrics reporting, token storage and network settings. Most
 * services are created lazily on first access. One session holder is shared by both the metrics
 * reporter and the network interceptor, so both see the same session. Token storage is created
 * eagerly in the constructor, which opens the preferences at once.
 */
package com.yandex.pay.core.di

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.YandexPayLibConfig
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.SessionHolder
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.events.YPayMetricaImpl
import com.yandex.pay.core.events.YandexMetricaInitializer
import com.yandex.pay.core.network.interceptors.SessionIdInterceptor
import com.yandex.pay.core.storage.SharedPreferencesAuthTokenStorage
import com.yandex.pay.core.storage.Storage
import com.yandex.xplat.common.NetworkConfig
import com.yandex.xplat.common.create
import okhttp3.Interceptor

internal class CoreComponent(applicationContext: Context, val config: YandexPayLibConfig) {

    val context = applicationContext

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build each service
     * only once.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy { openPreferences(context) }
    private val sessionHolderLazy: Lazy<SessionHolder> = lazy { SessionHolder(config.merchant) }
    private val metricaLazy: Lazy<YPayMetrica> = lazy { createYPayMetrica() }
    private val networkConfigLazy: Lazy<NetworkConfig> = lazy { createNetworkConfig() }

    val prefs: SharedPreferences by prefsLazy
    val sessionHolder: SessionHolder by sessionHolderLazy
    val metrica: YPayMetrica by metricaLazy

    /**
     * This runs during construction and reads `prefs`, so `prefsLazy` must be declared above it;
     * if it were moved below, it would still be null here and the constructor would fail.
     */
    val tokenStorage: Storage<OAuthToken> = SharedPreferencesAuthTokenStorage(prefs)

    val networkConfig: NetworkConfig by networkConfigLazy

    /**
     * Reading `sessionHolder` here forces its lazy value, so metrics and networking reuse one
     * holder.
     */
    private fun createYPayMetrica() = YPayMetricaImpl(
      context = context,
      isTestUser = false,
      merchant = config.merchant,
      metricaReporter = YandexMetricaInitializer.instance.createReporter(
        context = context,
        logging = config.logging,
      ),
      sessionHolder = sessionHolder,
    )

    /**
     * The client is created with logging off, while the debug flag follows `config.logging`; the
     * last two arguments are passed positionally as null.
     */
    private fun createNetworkConfig() = NetworkConfig(
      debug = config.logging,
      client = create(logging = false),
      interceptors = createInterceptors(sessionHolder),
      null,
      null,
    )

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private fun openPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("ypay_preferences", Context.MODE_PRIVATE)
    }

    private fun createInterceptors(sessionHolder: SessionHolder): List<Interceptor> {
        return listOf(SessionIdInterceptor(sessionHolder))
    }
}
