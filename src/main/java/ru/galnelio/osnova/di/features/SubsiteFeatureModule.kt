/*
 * Hands the ExoPlayer from the app graph to a new SubsiteComponent through SubsiteModule. This
 * provider adds no scope, so whether subsite screens share one player depends on how the enclosing
 * graph scopes ExoPlayer.
 */
package ru.galnelio.osnova.di.features

import androidx.media3.exoplayer.ExoPlayer

import dagger.Module
import dagger.Provides

import ru.galnelio.feature_subsite.di.DaggerSubsiteComponent
import ru.galnelio.feature_subsite.di.SubsiteComponent
import ru.galnelio.feature_subsite.di.SubsiteModule

@Module
class SubsiteFeatureModule {

    @Provides
    fun provideSubsiteComponent(
        exoPlayer: ExoPlayer
    ): SubsiteComponent {
        return DaggerSubsiteComponent
            .builder()
            .subsiteModule(
                SubsiteModule(
                    exoPlayer = exoPlayer
                )
            )
            .build()
    }
}
