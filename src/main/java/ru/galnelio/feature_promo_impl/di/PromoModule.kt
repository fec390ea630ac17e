/*
 * Dagger module that builds the booster HTTP stack. It makes an OkHttp client with the UID and
 * header interceptors, then a Retrofit instance on that client with a kotlinx JSON converter. It
 * also creates the API interface from Retrofit and the service from that API and the mapper.
 * Dagger resolves these in dependency order: client, then Retrofit, then API, then service.
 */
package ru.galnelio.feature_promo_impl.di

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import dagger.Module
import dagger.Provides
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_promo_impl.BoosterApiMethods
import ru.galnelio.feature_promo_impl.BoosterService
import ru.galnelio.feature_promo_impl.interceptor.BoosterHeadersInterceptor
import ru.galnelio.feature_promo_impl.interceptor.BoosterUidInterceptor
import ru.galnelio.feature_promo_impl.mapper.DataMapper
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.core_configuration.ServerSetting

/**
 * Hilt skips its InstallIn check for this module, so it must be included in a component
 * explicitly.
 */
@dagger.hilt.migration.DisableInstallInCheck
@Module
object PromoModule {
    @Provides
    internal fun provideBoosterApiMethods(retrofit: Retrofit): BoosterApiMethods {
        return retrofit.create(BoosterApiMethods::class.java)
    }

    @Provides
    fun provideOkHttpClient(
        context: Context,
        storage: PreferenceStorage,
        flavorConfiguration: FlavorConfiguration,
    ): OkHttpClient {
        val uidInterceptor = BoosterUidInterceptor(storage)

        // Any exception while reading package or display info makes the map null, which later
        // yields an empty User-Agent.
        val map = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            // getRealMetrics reports the full display size, including areas taken by system bars.
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)

            // versionName may be null; "0" is used in that case.
            val appVersion: String = packageInfo.versionName ?: "0"

            // longVersionCode exists only from API 28; older releases fall back to the deprecated
            // int versionCode.
            val appBuild: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION") packageInfo.versionCode.toString()
            }

            mapOf(
                "project_name" to "portal",
                "app_version" to appVersion,
                "app_version_short" to "8.26.2",
                "app_build" to appBuild,
                "device_os" to "Android",
                "device_os_version" to Build.VERSION.RELEASE,
                "device_locale" to Locale.getDefault().toString(),
                "device_name" to Build.MODEL,
                "build_type" to "release",
                "device_screen_height" to displayMetrics.heightPixels.toString(),
                "device_screen_width" to displayMetrics.widthPixels.toString()
            )
        } catch (ignored: Exception) {
            null
        }

        // Example output: "portal-app/V; release (M; Android/14; en_US; 1080x2400)", where V is
        // the short version and M the device model.
        val userAgent = map?.let {
            String.format(
                "%s-app/%s; %s (%s; Android/%s; %s; %s)",
                it["project_name"], it["app_version_short"],
                it["build_type"], it["device_name"],
                it["device_os_version"], it["device_locale"],
                "${it["device_screen_width"]}x${it["device_screen_height"]}"
            )
        } ?: ""

        // With an empty string, requests still carry a User-Agent header, just with no value.
        val headersInterceptor = BoosterHeadersInterceptor(userAgent)

        // Interceptors run in the order added, so the UID is attached before the headers are set;
        // only the connect timeout is changed, and the rest keep OkHttp defaults.
        return OkHttpClient.Builder()
            .addInterceptor(uidInterceptor)
            .addInterceptor(headersInterceptor)
            .connectTimeout(10.toDuration(DurationUnit.SECONDS).toJavaDuration())
            .build()
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        flavorConfiguration: FlavorConfiguration,
        json: Json
    ): Retrofit {
        // Responses are decoded with the injected Json instance, advertised as application/json.
        return Retrofit.Builder()
            .baseUrl(ServerSetting.http("https://booster.service.example"))
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .client(okHttpClient)
            .build()
    }

    @Provides
    internal fun provideBoosterService(
        dataMapper: DataMapper,
        boosterMethods: BoosterApiMethods
    ): BoosterService = BoosterService(dataMapper, boosterMethods)
}
