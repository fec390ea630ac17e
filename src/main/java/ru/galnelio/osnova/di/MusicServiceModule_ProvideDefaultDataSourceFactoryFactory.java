/*
 * Builds a media3 DefaultDataSource.Factory from a Context through the MusicServiceModule
 * singleton, and its result is one of the inputs the ExoPlayer factory needs.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MusicServiceModule_ProvideDefaultDataSourceFactoryFactory implements Provider {

    public static DefaultDataSource.Factory provideDefaultDataSourceFactory(Context context) {
        return Preconditions.c(MusicServiceModule.INSTANCE.provideDefaultDataSourceFactory(context));
    }
}
