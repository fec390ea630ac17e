/*
 * Returns a FileProvider URI under the "<package name>.provider" authority for a new JPEG path in
 * the files "image" folder, named by the current time in milliseconds, without creating the file.
 */
package ru.galnelio.core_utils.file.ktx

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun Context.createImageUri(): Uri {
    val imagesDir = File(filesDir.absolutePath, "image")
    if (!imagesDir.exists()) imagesDir.mkdir()
    val image = File(imagesDir.absolutePath, "${System.currentTimeMillis()}.jpg")
    if (image.parentFile?.exists() == false) image.parentFile?.mkdir()
    val authority = "$packageName.provider"
    return FileProvider.getUriForFile(this, authority, image)
}
