/*
 * Adapts PlayerFactory to ObjectPool.ObjectFactory, so each pool create call simply delegates to
 * PlayerFactory.create.
 */
package ru.galnelio.feature_avatar

import androidx.media3.exoplayer.ExoPlayer

import ru.galnelio.core_utils.pool.ObjectPool
import ru.galnelio.feature_avatar.player.PlayerFactory

internal class PlayersPoolFactory(
    private val factory: PlayerFactory
) : ObjectPool.ObjectFactory<ExoPlayer> {

    override fun create(): ExoPlayer {
        return factory.create()
    }
}
