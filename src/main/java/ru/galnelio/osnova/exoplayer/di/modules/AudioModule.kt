/*
 * Provides the system AudioManager from the application context, so no injected instance holds an
 * activity. The cast throws if the service lookup returns null.
 */
package ru.galnelio.osnova.exoplayer.di.modules

import android.content.Context
import android.media.AudioManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object AudioModule {
    @Provides
    fun provideAudioManager(
        @ApplicationContext applicationContext: Context
    ): AudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
