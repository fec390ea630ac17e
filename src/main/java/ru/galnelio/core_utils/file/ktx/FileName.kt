package ru.galnelio.core_utils.file.ktx

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File

import timber.log.Timber

/**
 * Returns the provider's display name for content URIs, or else text from the URI path. Null only
 * when both are missing.
 */
fun getFileName(resolver: ContentResolver, uri: Uri): String? {
    // The query, since it only applies to a single document, will only return
    // one row. There's no need to filter, sort, or select fields, since we want
    // all fields for one document.
    var result: String? = null
    if (uri.scheme == "content") {
        val cursor: Cursor? = resolver.query(uri, null, null, null, null)
        cursor?.use {
            try {
                // moveToFirst() returns false if the cursor has 0 rows. Very handy for
                // "if there's anything to look at, look at it" conditionals.
                if (cursor.moveToFirst()) {
                    // Note it's called "Display Name". This is
                    // provider-specific, and might not necessarily be the file name.
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the provider has no such column.
                    if (index >= 0) result = cursor.getString(index)
                }
            } catch (ex: java.lang.Exception) {
                Timber.e(ex)
            }
        }
    }
    if (result == null) {
        result = uri.path
        // This cuts at the last separator. For example, "/a/b.jpg" becomes
        // "b.jpg".
        val cut: Int? = result?.lastIndexOf(File.separator)
        if (cut != null && cut != -1) {
            result = result?.substring(cut + 1)
        }
    }
    return result
}
