/*
 * Writes a bitmap at full quality to a timestamped file in the app's external pictures directory
 * and returns a FileProvider content Uri for that file, for example to share the image.
 */
package ru.galnelio.core_utils.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

fun Bitmap.saveBitmapToUri(
    context: Context,
    compressFormat: Bitmap.CompressFormat
): Uri {
    // JPEG and PNG get their own extensions; every other format, including the WEBP variants, gets
    // the webp extension.
    val format = when (compressFormat) {
        Bitmap.CompressFormat.JPEG -> "jpeg"
        Bitmap.CompressFormat.PNG -> "png"
        else -> "webp"
    }
    val file = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "share_image_${System.currentTimeMillis()}.$format"
    )
    FileOutputStream(file).use { out ->
        this.compress(compressFormat, 100, out)
        out.flush()
    }
    // The authority is the package name plus ".provider", so the manifest must declare a provider
    // with that authority whose paths cover this file, or getUriForFile throws.
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}
