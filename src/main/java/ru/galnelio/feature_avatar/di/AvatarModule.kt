/*
 * Dagger module that wraps a player manager created elsewhere, so whoever builds AvatarComponent
 * must pass an instance.
 */
package ru.galnelio.feature_avatar.di

import dagger.Module
import dagger.Provides
import ru.galnelio.feature_avatar.AvatarPlayerManager

@Module
class AvatarModule(
    private val avatarPlayerManager: AvatarPlayerManager
) {
    @Provides
    fun providePlayerManager(): AvatarPlayerManager {
        return avatarPlayerManager
    }
}
