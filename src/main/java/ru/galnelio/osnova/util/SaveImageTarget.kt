/*
 * A Coil target that stores a loaded image through MediaStore as a full-quality JPEG in
 * Pictures/albumName. onSuccess inserts an image row, writes the bitmap to the row's output stream
 * and shows a success toast. Any failure shows image_save_error instead. onError covers load
 * failures and uses appContext; the save path uses context.
 */
package ru.galnelio.osnova.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import coil3.Image
import coil3.target.Target
import coil3.toBitmap
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.galnelio.core_utils.toast.ktx.showToastById
import ru.galnelio.core_utils.types.string.ktx.append
import ru.galnelio.osnova.R

class SaveImageTarget(
    private val appContext: Context,
    private val context: Context,
    private val albumName: String = "DTF"
) : Target {
    override fun onStart(placeholder: Image?) { }

    override fun onSuccess(result: Image) {
        val bitmap = result.toBitmap()
        try {
            val resolver = context.contentResolver
            val fileDetails = ContentValues().apply {
                // The display name is a timestamp to the second with .jpg, so saves in the same
                // second share a display name.
                put(MediaStore.MediaColumns.DISPLAY_NAME,
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                        .format(Date()).append(".jpg"))
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Q on, so on older versions albumName is not
                // applied.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + albumName)
                }
            }

            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileDetails)
            // A null uri means MediaStore refused the row, so nothing can be written.
            if (uri == null) {
                context.showToastById(R.string.image_save_error)
                return
            }
            uri.let {
                // A null stream ends onSuccess silently, with no toast, and leaves the inserted
                // row in place.
                val stream = resolver.openOutputStream(uri) ?: return
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
            }
            // Reached only after the stream is written and closed.
            context.showToastById(R.string.gallery_download_success)
        } catch (e: Exception) {
            // Any exception from the insert, open or write becomes image_save_error.
            context.showToastById(R.string.image_save_error)
        }
    }

    override fun onError(error: Image?) {
        appContext.showToastById(R.string.image_save_error)
    }
}
