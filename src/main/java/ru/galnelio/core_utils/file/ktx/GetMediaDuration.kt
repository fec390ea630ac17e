/*
 * Reads a media file's duration in milliseconds from its metadata by passing the file path to the
 * retriever as a Uri. It returns 0 for a missing file or an absent key, and also for a runtime
 * exception, which includes a duration that is not a number.
 */
package ru.galnelio.core_utils.file.ktx

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun File.getMediaDuration(context: Context): Long? {
    if (!this.exists()) return 0L
    val retriever = MediaMetadataRetriever()
    return try {
        val uri = Uri.parse(absolutePath)
        retriever.setDataSource(context, uri)
        val duration =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
        duration
    } catch (ex: RuntimeException) {
        0
    } finally {
        // Release runs on every path, so the retriever's resources are freed even when reading
        // fails.
        retriever.release()
    }
}
