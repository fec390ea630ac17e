/*
 * Configures the media player for the music service: the audio attributes and the data source
 * factory feed a named ExoPlayer. The module is installed in the service component, so these
 * bindings exist only inside an Android service's graph.
 */
package ru.galnelio.osnova.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent::class)
@Module
object MusicServicePlayerModule {

    /**
     * Describes playback as speech content under media usage.
     */
    @Provides
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
        .setUsage(C.USAGE_MEDIA)
        .build()

    @Provides
    fun provideDataSourceFactory(
        @ApplicationContext context: Context
    ): DefaultDataSource.Factory = DefaultDataSource.Factory(context)

    /**
     * Unscoped, so each injection builds a separate player, which its owner must release. Named, as
     * the app-wide graph has players of its own (gallery, subsite cover).
     */
    @Provides
    @Named("musicServicePlayer")
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        dataSourceFactory: DefaultDataSource.Factory,
        audioAttributes: AudioAttributes
    ): ExoPlayer {
        // The true flag lets the player manage audio focus itself. Noisy-audio handling pauses
        // playback when output becomes noisy, such as when headphones are unplugged.
        return ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .build()
    }
}
