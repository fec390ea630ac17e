/*
 * Builds the network stack: one OkHttpClient shared by two Retrofit instances. The first uses the
 * flavour's API URL and the second a fixed v3 address, and each exposes a lazily created method
 * interface. The init block gathers app and device details into a User-Agent string, then chains
 * the auth, default-header, basic-auth and aid interceptors. The lambda given to the auth
 * interceptor reads auth only when it runs, so auth can be assigned after construction. If auth is
 * still null at that point, the call does nothing.
 */
package ru.galnelio.osnova.sdk

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.sdk.interceptors.AidInterceptor
import ru.galnelio.osnova.sdk.interceptors.AuthInterceptor
import ru.galnelio.osnova.sdk.interceptors.BasicAuthInterceptor
import ru.galnelio.osnova.sdk.interceptors.DefaultHeadersInterceptor
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV3
import ru.galnelio.core_configuration.ServerSetting

class API (
    context: Context,
    private val json: Json,
    private val flavorConfiguration: FlavorConfiguration,
    manager: DeviceTokenManager,
    storage: PreferenceStorage
) {
    var auth: AuthCallback? = null

    /**
     * The method sets are reached in several forms: the properties (getMethodsV2() from Java),
     * methodsV2() and getMethodsV2() from Kotlin, and methods/methods() for the V2 set.
     */
    @JvmName("methodsV2Function")
    fun getMethodsV2() = methodsV2
    @JvmName("methodsV3Function")
    fun getMethodsV3() = methodsV3
    fun methodsV2() = methodsV2
    val methods: OsnovaMethodsV2.Methods get() = methodsV2
    fun methods() = methodsV2

    val okHttpClient: OkHttpClient
    private val retrofit: Retrofit
    private val retrofitV3: Retrofit
    /**
     * Created on first access, after init has assigned both Retrofit instances.
     */
    val methodsV2: OsnovaMethodsV2.Methods by lazy { retrofit.create(OsnovaMethodsV2.Methods::class.java) }
    val methodsV3: OsnovaMethodsV3.Methods by lazy { retrofitV3.create(OsnovaMethodsV3.Methods::class.java) }

    /**
     * Reads the okHttpClient property, not init's local builder, so it must run after that
     * property is assigned; init calls it last.
     */
    private fun createRetrofit(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(okHttpClient)
            .build()
    }

    init {
        // The unit is minutes, so the pool keep-alive and all three timeouts below are in minutes;
        // connectTimeout(1, seconds) means one minute.
        val seconds = TimeUnit.MINUTES

        val cacheDir = context.cacheDir
        // Response cache of 10 * 1024 * 1024 = 10,485,760 bytes in the app cache directory.
        val cache = Cache(cacheDir, 10 * 1024 * 1024)

        // If reading package or display info throws, defaultHeaders is null and the User-Agent
        // becomes the empty string.
        val defaultHeaders = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            // longVersionCode exists from API 28 (P); older devices use the int versionCode.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                packageInfo.longVersionCode.toString()
            else
                packageInfo.versionCode.toString()
            hashMapOf(
                "project_name" to "dtf",
                "app_version" to (packageInfo.versionName ?: "0"),
                "app_version_short" to "8.26.2",
                "app_build" to versionCode,
                "device_os" to "Android",
                "device_os_version" to Build.VERSION.RELEASE,
                "device_locale" to Locale.getDefault().toString(),
                "device_name" to Build.MODEL,
                "build_type" to "release",
                "device_screen_height" to metrics.heightPixels.toString(),
                "device_screen_width" to metrics.widthPixels.toString()
            )
        } catch (e: java.lang.Exception) {
            null
        }

        // Width comes before height. For example, model M, OS release R, locale L and a 1080x2400
        // screen give "dtf-app/8.26.2; release (M; Android/R; L; 1080x2400)".
        val userAgent = defaultHeaders?.let {
            String.format(
                "%s-app/%s; %s (%s; Android/%s; %s; %s)",
                defaultHeaders["project_name"],
                defaultHeaders["app_version_short"],
                defaultHeaders["build_type"],
                defaultHeaders["device_name"],
                defaultHeaders["device_os_version"],
                defaultHeaders["device_locale"],
                "${defaultHeaders["device_screen_width"]}x${defaultHeaders["device_screen_height"]}"
            )
        } ?: ""

        // Application interceptors run in the order added: auth, default headers, basic auth with
        // null credentials, then aid.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(manager, this, json, { auth?.onUnauthorized() }))
            .addInterceptor(DefaultHeadersInterceptor(userAgent))
            .addInterceptor(BasicAuthInterceptor(null, null))
            .addInterceptor(AidInterceptor(manager))
        val onUnauthorized by lazy { auth }
        // Failed connections are not retried by the client, so such failures reach the caller at
        // once.
        this.okHttpClient = okHttpClient
            .connectionPool(ConnectionPool(10, 5, seconds))
            .dispatcher(Dispatcher().apply {
                // Up to 10 concurrent requests per host, where OkHttp's default is 5. The pool
                // keeps up to 10 idle connections for 5 minutes.
                maxRequestsPerHost = 10
            })
            .cache(cache)
            .retryOnConnectionFailure(false)
            .connectTimeout(1, seconds)
            .readTimeout(1, seconds)
            .writeTimeout(1, seconds)
            .build()

        retrofit = createRetrofit(flavorConfiguration.apiUrl)
        // The v3 base URL is built from fixed parts and passed through ServerSetting.http, while
        // the V2 URL comes from the flavour configuration.
        retrofitV3 = createRetrofit(ServerSetting.http("https://${"api.".plus("dtf.ru")}/v3.0/"))
    }

    /**
     * The signed-in account as the network layer sees it.
     */
    interface AuthCallback {
        val subsiteId: Int?
        val userHash: String?
        val subsite: DBSubsite?

        /**
         * Called when the server rejects the refresh token, so the session cannot be renewed.
         */
        fun onUnauthorized()
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
