/*
 * Provides the one preference storage the app shares.
 */
package ru.galnelio.osnova.di

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class PreferenceModule {
    /**
     * Singleton, so every injection reads and writes through the same SharedPreferenceStorage
     * built on the application context.
     */
    @Singleton
    @Provides
    fun providePreferenceStorage(@ApplicationContext context: Context): PreferenceStorage {
        return SharedPreferenceStorage(context)
    }
}
