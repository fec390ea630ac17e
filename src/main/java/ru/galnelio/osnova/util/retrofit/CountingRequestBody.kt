package ru.galnelio.osnova.util.retrofit

import java.io.IOException

import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wrapper around a [RequestBody] that listens for progress events
 */
class CountingRequestBody(
    private val delegate: RequestBody,
    private val progressListener: Listener
) : RequestBody() {
    /** Told the size of every write of the body, and the body's length (-1 when unknown). */
    interface Listener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    /**
     * An IOException from the delegate is reported as -1, which OkHttp treats as an unknown length
     * instead of failing the request.
     */
    override fun contentLength() = try {
        delegate.contentLength()
    } catch (e: IOException) {
        -1L
    }

    override fun contentType() = delegate.contentType()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // Flushing pushes any bytes still held in the buffer through the counting sink before
        // writeTo returns.
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: BufferedSink) : ForwardingSink(delegate) {

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // Reports the size of this one write, not a running total; the total passed along may
            // be -1.
            progressListener.onProgress(byteCount, contentLength())
        }

    }
}
