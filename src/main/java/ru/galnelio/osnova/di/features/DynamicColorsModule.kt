/*
 * Provides the app's single dynamic color resources, which DynamicColorsImpl builds from the
 * injected Json, a storage adapter backed by preferences, and a coroutine scope.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors_impl.DynamicColorsImpl
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.di.impl.dynamicColors.DynamicColorsStorageInteractorImpl

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class DynamicColorsModule {

    @Provides
    @Singleton
    fun provideDynamicResources(
        json: Json,
        preferenceStorage: PreferenceStorage,
        coroutineScope: CoroutineScope
    ) : DynamicResources<ColorResources, ColorResources.Variants> {
        // The adapter is created here rather than injected. Only this DynamicColorsImpl holds it,
        // and it reads and writes through the shared PreferenceStorage.
        val storage = DynamicColorsStorageInteractorImpl(preferenceStorage)

        return DynamicColorsImpl(json, storage, coroutineScope)
    }
}
