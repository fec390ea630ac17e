/*
 * Supplies the app icon feature. The manager is built from the application context and an icons
 * provider, which this module also creates. Neither binding is scoped, so each AppIconManager
 * receives its own new AppIconsProviderImpl.
 */
package ru.galnelio.osnova.di.features

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import dagger.Module
import dagger.Provides

import ru.galnelio.feature_app_icon.AppIconManager
import ru.galnelio.feature_app_icon.AppIconsProvider
import ru.galnelio.feature_app_icon_impl.AppIconManagerImpl
import ru.galnelio.feature_app_icon_impl.AppIconsProviderImpl

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class AppIconModule {
    @Provides
    fun provideAppIconManager(
        @ApplicationContext context: Context,
        appIconsProvider: AppIconsProvider
    ): AppIconManager {
        return AppIconManagerImpl(
            context,
            appIconsProvider
        )
    }

    /**
     * The provider needs no dependencies from the graph.
     */
    @Provides
    fun provideAppIconsProvider(): AppIconsProvider {
        return AppIconsProviderImpl()
    }
}
