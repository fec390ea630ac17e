/*
 * Wires the media picker. MediaPickerApiImpl is built on a MediaPickerProvider, which in turn
 * takes the application context and the injected CoroutineDispatcher.
 */
package ru.galnelio.osnova.di.features

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_mediapicker.MediaPickerApi
import ru.galnelio.feature_mediapicker.MediaPickerProvider
import ru.galnelio.feature_mediapicker_impl.MediaPickerApiImpl
import ru.galnelio.feature_mediapicker_impl.MediaPickerProviderImpl

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class MediaPickerModule {

    @Provides
    fun provideMediaPickerApi(mediaPickerProvider: MediaPickerProvider) : MediaPickerApi {
        return MediaPickerApiImpl(mediaPickerProvider)
    }

    /**
     * Unscoped, like the API provider, so each MediaPickerApi injection gets its own provider
     * instance.
     */
    @Provides
    fun provideMediaPickerProvider(
        @ApplicationContext context: Context,
        coroutineDispatcher: CoroutineDispatcher
    ) : MediaPickerProvider {
        return MediaPickerProviderImpl(context, coroutineDispatcher)
    }
}
