/*
 * Pools ExoPlayer instances, building new ones through PlayerFactory wrapped in
 * PlayersPoolFactory.
 */
package ru.galnelio.feature_avatar

import androidx.media3.exoplayer.ExoPlayer

import ru.galnelio.core_utils.pool.ObjectPool
import ru.galnelio.feature_avatar.player.PlayerFactory

class PlayersPool(
    factory: PlayerFactory
) : ObjectPool<ExoPlayer>(PlayersPoolFactory(factory)) {

    companion object
}
