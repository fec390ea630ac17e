/*
 * Maps audio entries between AndropovModel and AudioBlock.Data. convert hands the model to the
 * companion extension toAudioData, which accepts only Audio data and copies uuid, fileName, size
 * and the six info fields into AndropovAudio. revert copies the same fields back under Type.AUDIO.
 * Non-audio models, Undefined and File throw IllegalArgumentException.
 */
package ru.galnelio.feature_editor_ui.mapper

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.feature_editor_ui.post.block.AudioBlock

class AudioAndropovModelMapper @Inject constructor() :
    MapperRevert<AndropovModel, AudioBlock.Data> {

    /**
     * The declared type is the wider AudioBlock.Data, though toAudioData only returns
     * AndropovAudio or throws.
     */
    override fun convert(data: AndropovModel): AudioBlock.Data {
        return data.toAudioData()
    }

    override fun revert(data: AudioBlock.Data): AndropovModel {
        return when (data) {
            is AudioBlock.Data.AndropovAudio -> AndropovModel(
                type = AndropovModel.Type.AUDIO,
                data = AndropovModel.Data.Audio(
                    uuid = data.uuid,
                    fileName = data.fileName,
                    size = data.size,
                    info = with(data.info) {
                        // Inside with(data.info), the bare names read the block's info fields, not
                        // the outer data.
                        AndropovModel.Data.Audio.Info(
                            bitrate = bitrate,
                            duration = duration,
                            channel = channel,
                            framesCount = framesCount,
                            format = format,
                            listensCount = listensCount
                        )
                    }
                )
            )

            // Undefined is matched by equality, without an is check. It and File have no Andropov
            // form.
            AudioBlock.Data.Undefined,
            is AudioBlock.Data.File -> throw IllegalArgumentException("Unsupported data type: $data")
        }
    }

    companion object {
        /**
         * As a companion extension, this can be called on any AndropovModel without a mapper
         * instance. Its when has no else, so a new Data subtype must be added to the throwing list
         * or given a branch.
         */
        fun AndropovModel.toAudioData(): AudioBlock.Data.AndropovAudio {
            return when (val modelData = data) {
                is AndropovModel.Data.Audio -> AudioBlock.Data.AndropovAudio(
                    uuid = modelData.uuid,
                    fileName = modelData.fileName,
                    size = modelData.size,
                    info = AudioBlock.Data.AndropovAudio.Info(
                        bitrate = modelData.info.bitrate,
                        duration = modelData.info.duration,
                        channel = modelData.info.channel,
                        framesCount = modelData.info.framesCount,
                        format = modelData.info.format,
                        listensCount = modelData.info.listensCount
                    )
                )

                is AndropovModel.Data.Media.Image,
                is AndropovModel.Data.Media.Movie,
                is AndropovModel.Data.UniversalBox,
                is AndropovModel.Data.Telegram,
                is AndropovModel.Data.Link,
                is AndropovModel.Data.Video -> throw IllegalArgumentException("Unsupported data type: $this")
            }
        }
    }
}
