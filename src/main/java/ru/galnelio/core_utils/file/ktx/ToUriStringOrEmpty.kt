/*
 * Builds a file-scheme Uri string from a file, or returns an empty string when the file is null.
 */
package ru.galnelio.core_utils.file.ktx

import android.net.Uri
import java.io.File

fun File?.toUriStringOrEmpty(): String = this?.let { Uri.fromFile(it) }?.toString().orEmpty()
