package ru.galnelio.feature_avatar.player

import androidx.media3.exoplayer.ExoPlayer

/**
 * Builds the players the avatar pool hands out.
 */
interface PlayerFactory {
    fun create(): ExoPlayer
}
