/*
 * Classifies a file as image, video, audio or other from the MIME type of its extension. The
 * extension comes from the path read as a URL, and falls back to File.extension when that is
 * blank; an unknown type gives OTHER.
 */
package ru.galnelio.core_utils.file.ktx

import android.webkit.MimeTypeMap

import java.io.File

import ru.galnelio.core_utils.file.FileType

fun File.getType(): FileType {
    val fromURL = MimeTypeMap.getFileExtensionFromUrl(toString())
    val extension = if (fromURL.isNullOrBlank()) {
        extension
    } else {
        fromURL
    }
    val mime = MimeTypeMap
        .getSingleton()
        .getMimeTypeFromExtension(extension.lowercase())
    mime?.let {
        return when {
            mime.startsWith("image") -> FileType.IMAGE
            mime.startsWith("video") -> FileType.VIDEO
            mime.startsWith("audio") -> FileType.AUDIO
            else -> FileType.OTHER
        }
    }
    return FileType.OTHER
}

fun File.getFileType(): FileType = getType()

fun File.isVideo(): Boolean = getType() == FileType.VIDEO
