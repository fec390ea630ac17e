/*
 * Module that binds the ExoPlayer passed to its constructor, unscoped.
 */
package ru.galnelio.feature_subsite.di

import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides

@Module
class SubsiteModule(
    private val player: ExoPlayer
) {

    @Provides
    fun provideExoPlayer() = player
}
