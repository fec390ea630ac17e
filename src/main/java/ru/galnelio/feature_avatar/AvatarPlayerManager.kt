package ru.galnelio.feature_avatar

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import ru.galnelio.feature_avatar.player.AvatarMediaItem

class AvatarPlayerManager(
    private val playersPool: PlayersPool
) {
    /**
     * Keyed by item uuid, so repeated acquires for the same item share one player until that item
     * is released.
     */
    private val playersByItem = linkedMapOf<String, ExoPlayer>()

    /**
     * Acquire [ExoPlayer] for the specified [mediaItem].
     * The returned player will be muted and the repeat mode will be set to [Player.REPEAT_MODE_ALL].
     *
     * Note that the caller is responsible for releasing the player if the [mediaItem] is discarded.
     */
    fun acquirePlayer(mediaItem: AvatarMediaItem): ExoPlayer {
        return playersByItem.getOrPut(mediaItem.uuid) {
            playersPool.acquire().apply {
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }

    /**
     * Release the [ExoPlayer] created with [acquirePlayer] previously.
     * The player will be dismissed and clear its state in order to return it to the [playersPool].
     */
    fun releasePlayer(mediaItem: AvatarMediaItem) {
        // An unknown uuid is a no-op, so releasing twice never returns the same player to the pool
        // twice.
        playersByItem.remove(mediaItem.uuid)?.also { player ->
            player.clearVideoSurface()
            player.stop()
            player.clearMediaItems()
            playersPool.release(player)
        }
    }

    companion object
}
