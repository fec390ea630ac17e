/*
 * Builds the path of an image-upload folder inside the app cache directory, and creates that
 * folder on access if it does not exist.
 */
package ru.galnelio.osnova.util.helper

import android.content.Context
import java.io.File

fun Context.getUploadDirPath(): String = "$cacheDir/OsnovaImagesUpload"

fun Context.getUploadDir(): File = File(getUploadDirPath())
    .also { file ->
        if (!file.exists()) {
            file.mkdirs()
        }
    }
