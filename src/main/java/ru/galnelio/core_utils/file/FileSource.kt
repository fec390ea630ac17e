package ru.galnelio.core_utils.file

import java.io.File

/**
 * Where an image or media file comes from: a url (External) or a file in app storage (Internal).
 */
sealed class FileSource {

    data class External(val file: String) : FileSource()

    data class Internal(val file: File) : FileSource()
}
