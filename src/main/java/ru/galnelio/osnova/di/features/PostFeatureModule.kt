/*
 * Supplies the post feature's player controls over the app's MusicConnection. Unlike the other
 * feature providers, this one is @Singleton, so the whole singleton-scoped component shares one
 * instance.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.di.impl.post.PostPlayerControlsImpl
import ru.galnelio.osnova.modules.music.MusicConnection

@Module
class PostFeatureModule {

    @Provides
    @Singleton
    fun providePostPlayerControls(
        musicConnection: MusicConnection
    ): PostPlayerControls {
        return PostPlayerControlsImpl(musicConnection)
    }
}
