package ru.galnelio.osnova.util.block

import ru.galnelio.osnova.db.Embeds

/**
 * Id of an audio block's track in the player (its media id): the audio's uuid (or url) with the id
 * of the block, so two blocks sharing the same audio still get distinct hashes.
 */
fun Embeds.DBBlockAudio.getAudioHash(blockId: Int): String = "${uuid ?: mp3url}_$blockId"
