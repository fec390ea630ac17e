/*
 * Streams a file as an OkHttp request body in chunks of at most 2048 bytes, with the constructor's
 * media type and the file's current size as length. For each chunk it posts a runnable to the main
 * looper, carrying the bytes counted before that chunk and the total, then writes the chunk to the
 * sink.
 */
package ru.galnelio.osnova.util.retrofit

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(private val mediaType: MediaType?, private val file: File) : RequestBody() {

    override fun contentType() = mediaType

    override fun contentLength() = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Read once before streaming, so every posted update for this write carries the same
        // total.
        val fileLength = file.length()
        val buffer = ByteArray(2048)
        FileInputStream(file).use { `in` ->
            var uploaded: Long = 0
            val handler = Handler(Looper.getMainLooper())
            var read: Int

            // read returns -1 at end of file and may fill less than the buffer, so only the first
            // read bytes are written below.
            while ((`in`.read(buffer).also { read = it }) != -1) {
                // update progress on UI thread
                handler.post(ProgressUpdater(uploaded, fileLength))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    private inner class ProgressUpdater(uploaded: Long, private val total: Long) : Runnable {
        override fun run() {
            if (total > 0) {
                // no progress consumer is attached here
            }
        }
    }

    companion object {
        private const val initialProgress = 0
    }
}
