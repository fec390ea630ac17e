/*
 * Builds the network stack shared by the application. One Json configuration feeds the Retrofit
 * converter factory, the API object supplies the OkHttp client, and two Retrofit instances are
 * assembled from these parts. The unqualified Retrofit targets the flavor's apiUrl, and
 * OsnovaMethodsV2.Methods is generated from it; the second Retrofit must be requested with
 * @Named("v3"). Every binding here is a singleton, so all injection points share one API, one
 * converter factory and one Json.
 */
package ru.galnelio.osnova.di

import javax.inject.Named
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import com.google.gson.Gson
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.serialization.jsonConfiguration
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.core_configuration.ServerSetting

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object SdkModule {
    @Provides
    @Singleton
    fun provideApi(
        @ApplicationContext context: Context,
        json: Json,
        flavorConfiguration: FlavorConfiguration,
        deviceTokenManager: DeviceTokenManager,
        preferenceStorage: PreferenceStorage
    ) = API(
        context,
        json,
        flavorConfiguration,
        deviceTokenManager,
        preferenceStorage
    )

    @Provides
    @Singleton
    fun provideConverterFactory(json: Json): Converter.Factory {
        // asConverterFactory is marked experimental in the kotlinx serialization converter, so the
        // opt-in warning is suppressed. Request bodies it writes are sent with the
        // application/json media type.
        @Suppress("EXPERIMENTAL_API_USAGE")
        return json.asConverterFactory("application/json".toMediaType())
    }

    @Provides
    @Singleton
    fun provideJson(): Json {
        return jsonConfiguration
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOsnovaMethods(
        retrofit: Retrofit
    ): OsnovaMethodsV2.Methods {
        return retrofit.create(OsnovaMethodsV2.Methods::class.java)
    }

    /**
     * Retrofit requires the base URL's path to end in a slash, so apiUrl must keep one for
     * relative endpoint paths to resolve under it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        flavorConfiguration: FlavorConfiguration,
        converterFactory: Converter.Factory,
        api: API
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(flavorConfiguration.apiUrl)
            .addConverterFactory(converterFactory)
            .client(api.okHttpClient)
            .build()
    }

    /**
     * Its base URL comes from a fixed string passed to ServerSetting.http. Its converter factory
     * and OkHttp client are the same singletons used by the unqualified Retrofit.
     */
    @Provides
    @Singleton
    @Named("v3")
    fun provideV3Retrofit(
        flavorConfiguration: FlavorConfiguration,
        converterFactory: Converter.Factory,
        api: API
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ServerSetting.http("https://api.gamesite.example/v3.0/"))
            .addConverterFactory(converterFactory)
            .client(api.okHttpClient)
            .build()
    }
}
