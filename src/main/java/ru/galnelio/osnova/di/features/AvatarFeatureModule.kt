/*
 * Provides the avatar feature. The player manager is a singleton built over the PlayersPool bound
 * elsewhere in the graph, while the avatar provider and the scroll listener are created anew on
 * each injection.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.galnelio.feature_avatar.AvatarPlayerManager
import ru.galnelio.feature_avatar.PlayersPool
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class AvatarFeatureModule {
    @Provides
    @Singleton
    fun provideAvatarPlayerManager(
        playersPool: PlayersPool
    ): AvatarPlayerManager = AvatarPlayerManager(playersPool)

    @Provides
    fun provideAvatarProvider(): AvatarProvider = AvatarProviderImpl()

    @Provides
    fun provideAvatarScrollListener(): AvatarScrollListener = AvatarScrollListener()
}
