/*
 * Turns an audio block into its database embed and sends any cover image through ThumbMapper.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.core_configuration.ServerSetting

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.AudioBlock

class BlockAudioMapper @Inject constructor(private val thumbMapper: ThumbMapper) : Mapper<AudioBlock, Embeds.DBBlockAudio> {
    /**
     * The URL is built only when the uuid is non-empty. With a non-empty filename it ends in
     * uuid/filename, otherwise in the uuid alone. An empty or missing uuid leaves the URL null,
     * while the raw uuid is still stored in the first slot.
     */
    override fun convert(data: AudioBlock): Embeds.DBBlockAudio =
        Embeds.DBBlockAudio(
            data.audio?.data?.uuid,
            data.title,
            data.audio?.data?.uuid?.takeIf { it.isNotEmpty() }?.let { uuid ->
                data.audio?.data?.filename?.takeIf { it.isNotEmpty() }?.let { filename ->
                    ServerSetting.http("https://cdn.example/audio/$uuid/$filename")
                } ?: ServerSetting.http("https://cdn.example/audio/$uuid")

            },
            data.audio?.data?.audioInfo?.duration,
            data.audio?.data?.audioInfo?.listensCount,
            data.image?.data?.let { thumbMapper.toDbThumb(null, it) }
        )
}
