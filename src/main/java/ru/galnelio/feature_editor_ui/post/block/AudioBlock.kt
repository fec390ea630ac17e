/*
 * Models an audio block as immutable values. Data says where the audio comes from: remote
 * metadata, an internal file or Undefined. State says whether it is still Loading or Ready, and
 * the playback fields sit beside these.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID
import ru.galnelio.core_utils.file.FileSource

/**
 * Unless an id is passed, each construction gets a new random UUID, so two blocks with the same
 * content are not equal, while copy() keeps the id. isPlaying defaults to null, a third value
 * besides true and false.
 */
data class AudioBlock(
    val data: Data,
    val state: State,
    val isPlaying: Boolean? = null,
    val playbackSpeed: Float = 1.0f,
    val playbackPosition: Float = 0.0f,

    override val isHidden: Boolean = false,
    override val anchor: String = "",
    override val id: String = UUID.randomUUID().toString()
) : CommonBlock() {
    sealed interface Data {
        data class AndropovAudio(
            val uuid: String,
            val fileName: String,
            val size: Long,
            val info: Info
        ) : Data {
            data class Info(
                val bitrate: Long,
                val duration: Double,
                val channel: String,
                val framesCount: Int,
                val format: String,
                val listensCount: Int
            )
        }
        data class File(val source: FileSource.Internal) : Data
        data object Undefined : Data
    }
    sealed interface State {
        data object Loading : State
        data object Ready : State
    }
}
