/*
 * Copies the content behind a URI into a temporary file named after its display name, and returns
 * null when any step fails. The name is reduced to its last path segment. It is cut at the first
 * dot for the temp-file prefix and after the last dot for the suffix. The stream is then copied in
 * 8 KB chunks. A partial file is deleted when opening or copying fails, and the file is marked for
 * deletion when the JVM exits.
 */
package ru.galnelio.core_utils.file.ktx

import android.content.ContentResolver
import android.net.Uri

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

fun copyUriToFile(resolver: ContentResolver, uri: Uri): File? {
    var inputStream: InputStream? = null
    return try {
        inputStream = resolver.openInputStream(uri)
        val name = baseFileName(getFileName(resolver, uri).toString())
        // For "a.tar.gz" the prefix base is "a" and the suffix is "gz"; with no dot, both are the
        // whole name.
        val index = name.indexOf(".")
        val filename =
            if (index == -1) name else name.substring(0, index)

        val inputStreamName = name.substringAfterLast(".", name)
        val extensions = arrayOf(filename, inputStreamName)
        val file: File = File.createTempFile("${extensions[0]}_temp", extensions[1]).rename(name)
        file.deleteOnExit()
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            file.delete()
            throw e
        }
        // Transfer bytes from in to out
        if (inputStream != null) {
            if (out != null) {
                val buf = ByteArray(8 * 1024)
                var len: Int
                try {
                    // A failed read or write ends the copy, and no file is returned.
                    while (inputStream.read(buf).also { len = it } != -1) {
                        out.write(buf, 0, len)
                    }
                } catch (e: Exception) {
                    out.close()
                    file.delete()
                    throw e
                }
            }
            inputStream.close()
        }
        out?.close()
        file
    } catch (ex: Exception) {
        inputStream?.close()
        null
    }
}

private fun baseFileName(name: String): String {
    val base = File(name).name
    return if (base == "." || base == "..") "_" else base
}
