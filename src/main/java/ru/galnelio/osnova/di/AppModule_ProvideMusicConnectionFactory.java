/*
 * Builds the MusicConnection from a Context, a CoroutineScope and a MediaItemProvider by
 * delegating to the AppModule singleton.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.osnova.modules.music.MediaItemProvider;
import ru.galnelio.osnova.modules.music.MusicConnection;

public final class AppModule_ProvideMusicConnectionFactory implements Provider {

    public static MusicConnection provideMusicConnection(
            Context context,
            CoroutineScope coroutineScope,
            MediaItemProvider mediaItemProvider
    ) {
        // Arguments reach the module in the order they are received, and the module's return value
        // passes through Preconditions.c.
        return Preconditions.c(AppModule.INSTANCE.provideMusicConnection(context, coroutineScope, mediaItemProvider));
    }
}
