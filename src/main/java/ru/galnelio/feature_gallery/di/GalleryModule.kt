/*
 * Hilt module in the singleton component that tells Hilt how to build an ExoPlayer. It uses the
 * application context and a DataSource.Factory taken from the dependency graph.
 */
package ru.galnelio.feature_gallery.di

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal class GalleryModule {

    /**
     * The method has no scope annotation, so each injection request builds a new player.
     * DefaultMediaSourceFactory wraps the injected DataSource.Factory, so media is loaded through
     * it.
     */
    @Provides
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        dataSourceFactory: DataSource.Factory
    ): ExoPlayer {
        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
    }

}
