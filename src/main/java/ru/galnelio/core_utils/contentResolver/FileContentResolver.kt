package ru.galnelio.core_utils.contentResolver

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import ru.galnelio.core_utils.file.ktx.copyUriToFile

class FileContentResolver(private val resolver: ContentResolver) {
    /**
     * Delegates the whole conversion to copyUriToFile on the held resolver; null when the copy fails.
     */
    fun toFile(uri: Uri): File? {
        return copyUriToFile(resolver, uri)
    }
}
