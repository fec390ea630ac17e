/*
 * Returns a video file's duration in whole seconds. It returns 0 when isVideo is false, when the
 * metadata lacks a duration, or when runCatching catches a failure.
 */
package ru.galnelio.core_utils.file.ktx

import android.media.MediaMetadataRetriever
import java.io.File

fun File.getVideoDuration(): Int {
    return runCatching {
        when (isVideo()) {
            true -> {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(absolutePath)
                    val duration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toInt()
                            ?.let { it / 1000 } // milliseconds to seconds
                    // This return leaves getVideoDuration directly. A value of 61500 ms becomes 61
                    // s through integer division.
                    return duration ?: 0
                } finally {
                    retriever.release()
                }
            }
            else -> 0
        }
    }.getOrElse { 0 }
}
