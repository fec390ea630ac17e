/*
 * Hilt module that provides platform services and core helpers for the whole app. System managers
 * are looked up through the application context. The build and flavor configuration are provided,
 * with the flavor configuration wrapping the single BuildConfiguration. Singletons are also
 * provided for the in-app toast, the music connection, the navigation bus and the theme resources.
 */
package ru.galnelio.osnova.di

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager

import androidx.core.util.PatternsCompat

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.context.ThemeResourcesProviderImpl
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.delegate.navigation.NavigationEventBusImpl
import ru.galnelio.osnova.modules.core.toast.InAppToastImpl
import ru.galnelio.osnova.modules.music.MediaItemProvider
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.service.MusicService
import ru.galnelio.osnova.toast.InAppToast

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object AppModule {
    @Provides
    @Singleton
    fun provideBuildConfiguration(prefsStorage: PreferenceStorage): BuildConfiguration {
        // The stored value is read but not applied to the configuration
        prefsStorage.developerMode
        return BuildConfiguration()
    }

    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager {
        // The cast throws if the system returns no clipboard service. The provider is unscoped, so
        // the service is looked up again for each injection.
        return context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @Provides
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager {
        return context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Wraps the ContentResolver of the injected application context.
     */
    @Provides
    fun provideFileContentResolver(@ApplicationContext context: Context): FileContentResolver = FileContentResolver(context.contentResolver)

    /**
     * A singleton built on the singleton BuildConfiguration, so both refer to the same
     * configuration object.
     */
    @Provides
    @Singleton
    fun provideFlavorConfiguration(
        buildConfiguration: BuildConfiguration
    ): FlavorConfiguration = FlavorConfigurationImpl(buildConfiguration)

    @Provides
    @Singleton
    fun provideInAppToast(coroutineScope: CoroutineScope): InAppToast = InAppToastImpl(coroutineScope)

    /**
     * Converts the platform web-URL Pattern into a Kotlin Regex. The provider is unscoped, so each
     * consumer gets a new Regex.
     */
    @Provides
    fun provideWebUrlRegex(): Regex = PatternsCompat.AUTOLINK_WEB_URL.toRegex()

    /**
     * A singleton, so the app holds one connection. It is aimed through a ComponentName at
     * MusicService in this app's package and takes its media items from the injected provider.
     */
    @Provides
    @Singleton
    fun provideMusicConnection(
        @ApplicationContext context: Context,
        scope: CoroutineScope,
        mediaItemProvider: MediaItemProvider
    ): MusicConnection = MusicConnection(
        serviceComponent = ComponentName(context, MusicService::class.java),
        context = context,
        scope = scope,
        itemProvider = mediaItemProvider
    )

    /**
     * A singleton, so every injection site shares the same bus instance built on the injected
     * scope.
     */
    @Provides
    @Singleton
    fun provideNavigationEventBus(
        coroutineScope: CoroutineScope
    ): NavigationEventBus = NavigationEventBusImpl(coroutineScope)

    @Provides
    fun provideSensorManager(@ApplicationContext context: Context): SensorManager {
        return context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Kept for the app's lifetime as a singleton that holds the application context given by Hilt.
     */
    @Provides
    @Singleton
    fun provideThemeResourceProvider(@ApplicationContext context: Context): ThemeResourcesProvider {
        return ThemeResourcesProviderImpl(context)
    }
}
