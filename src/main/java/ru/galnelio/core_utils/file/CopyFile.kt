/*
 * Copies an input stream into an output stream in 8 KiB chunks and returns the number of bytes
 * copied. Neither stream is closed or flushed, and I/O exceptions reach the caller.
 */
package ru.galnelio.core_utils.file

import java.io.InputStream
import java.io.OutputStream

fun copyStream(input: InputStream?, output: OutputStream?): Long {
    // A null stream on either side copies nothing and returns 0.
    if (input == null || output == null) return 0L
    return try {
        var read = 0L
        val bytes = ByteArray(1024 * 8)
        var len: Int

        // Only len bytes of each chunk are written, because the last read may fill part of the
        // buffer.
        while (input.read(bytes).also { len = it } != -1) {
            output.write(bytes, 0, len)
            read += len
        }
        read
    } catch (ex: Exception) {
        throw ex
    }
}
