/*
 * Supplies ExoPlayer instances that all load media through the cached DataSource.Factory, so they
 * share one disk cache. Three named singleton players are built with the same track selector and
 * media source setup. An unscoped PlayerFactory builds a fresh player on every create() call and
 * is handed to PlayersPool. Hilt never releases any of these players.
 */
package ru.galnelio.osnova.exoplayer.di.modules

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import ru.galnelio.feature_avatar.PlayersPool
import ru.galnelio.feature_avatar.player.PlayerFactory

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object ExoPlayerModule {
    /**
     * This has no scope, so each injection point gets its own PlayersPool wrapping a
     * PlayerFactory.
     */
    @Provides
    fun providePlayersPool(playerFactory: PlayerFactory) = PlayersPool(playerFactory)

    @Provides
    fun providePlayerFactory(
        @ApplicationContext
        context: Context,
        dataSourceFactory: DataSource.Factory
    ): PlayerFactory = object : PlayerFactory {
        // Each call builds a new player with its own DefaultTrackSelector. Nothing here releases
        // it, so the caller owns it.
        override fun create() = ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
    }

    @Provides
    @Singleton
    @Named("sharedExoPlayer")
    fun provideSharedExoPlayer(
        @ApplicationContext context: Context, dataSourceFactory: DataSource.Factory
    ): ExoPlayer = ExoPlayer.Builder(context)
        .setTrackSelector(DefaultTrackSelector(context))
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        .build()

    @Provides
    @Singleton
    @Named("defaultExoPlayer")
    fun provideDefaultExoPlayer(
        @ApplicationContext context: Context,
        dataSourceFactory: DataSource.Factory
    ): ExoPlayer = ExoPlayer
        .Builder(context)
        .setTrackSelector(DefaultTrackSelector(context))
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        .build()

    /**
     * The function name differs from its qualifier. Injection selects this player by
     * "subsiteCoverPlayer".
     */
    @Provides
    @Singleton
    @Named("subsiteCoverPlayer")
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        dataSourceFactory: DataSource.Factory
    ): ExoPlayer = ExoPlayer
        .Builder(context)
        .setTrackSelector(DefaultTrackSelector(context))
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        .build()
}
