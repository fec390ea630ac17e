/*
 * Builds an ExoPlayer from a Context, a DefaultDataSource.Factory and AudioAttributes through the
 * MusicServiceModule singleton.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MusicServiceModule_ProvideMusicServicePlayerFactory implements Provider {

    /**
     * The data source factory and the audio attributes are the outputs of the two sibling music
     * factories, so both must be providable before this player.
     */
    public static ExoPlayer provideMusicServicePlayer(Context context,
                                                      DefaultDataSource.Factory dataSourceFactory,
                                                      AudioAttributes audioAttributes) {
        return Preconditions.c(MusicServiceModule.INSTANCE.provideMusicServicePlayer(context, dataSourceFactory, audioAttributes));
    }
}
