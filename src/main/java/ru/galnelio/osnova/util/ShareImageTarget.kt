/*
 * A Coil target that shares a loaded image. It writes the image as a PNG in the app's external
 * Pictures directory, gets a FileProvider content uri for it and opens a system chooser for
 * ACTION_SEND. Any failure shows share_error.
 */
package ru.galnelio.osnova.util

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import coil3.Image
import coil3.target.Target
import coil3.toBitmap
import java.io.File
import java.io.FileOutputStream
import ru.galnelio.core_utils.toast.ktx.showToastById
import ru.galnelio.osnova.R

class ShareImageTarget(
    private val activity: FragmentActivity,
    private val context: FragmentActivity
) : Target {
    override fun onStart(placeholder: Image?) { }

    override fun onSuccess(result: Image) {
        val bitmap = result.toBitmap()
        try {
            // The directory can be null when external storage is unavailable. File then resolves
            // the name on its own, and the later steps throw into the catch.
            val sharePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(sharePath, "share_image_${System.currentTimeMillis()}.png")
            val stream = FileOutputStream(file)
            // PNG is lossless, so the quality value 90 is ignored.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.close()
            // getUriForFile throws when the file is outside the provider's configured paths, and
            // the catch turns that into share_error.
            val bmpUri = FileProvider.getUriForFile(context, "ru.galnelio.dtf.provider", file)

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            // Lets the app picked in the chooser read the content uri without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            context.startActivity(Intent.createChooser(intent, context.resources.getString(R.string.share)))
        } catch (e: Exception) {
            context.showToastById(R.string.share_error)
        }
    }

    /**
     * Called when Coil fails to load the image, so no file is written.
     */
    override fun onError(error: Image?) {
        activity.showToastById(R.string.share_error)
    }
}
