/*
 * Downloads an avatar image, caches it as a PNG file under the app cache directory and reads it
 * back later. loadAvatar decodes the image on the executor and saves it through saveBitmap before
 * handing a drawable to the receiver. The other methods work on the same file, which they get from
 * avatarFile.
 */
package com.yandex.pay.core.userprofile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.ExecutorService

internal class AvatarLoader(
    private val context: Context,
    private val executor: ExecutorService,
) {
    fun getCachedAvatar(): Drawable? {
        val file = avatarFile ?: return null

        if (file.exists()) {
            return Drawable.createFromPath(file.absolutePath)
        }

        return null
    }

    fun deleteAvatar() {
        kotlin.runCatching {
            avatarFile?.delete()
        }
    }

    fun loadAvatar(uri: Uri, receiver: (Drawable?) -> Unit) {
        // The download and decoding run on the executor, and the receiver is also called on that
        // thread.
        executor.execute {
            var bitmap: Bitmap? = null

            try {
                val connection = FirebasePerfUrlConnection.instrument(URL("$uri").openConnection()) as URLConnection
                bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // a failed download leaves the bitmap null
            }

            // The file is saved before the callback runs, so a later getCachedAvatar call finds
            // the new image. An exception or undecodable data leads to receiver(null).
            if (bitmap != null) {
                saveBitmap(bitmap)
                receiver(BitmapDrawable(context.resources, bitmap))
            } else {
                receiver(null)
            }
        }
    }

    private fun saveBitmap(image: Bitmap) {
        val file = avatarFile ?: return

        try {
            FileOutputStream(file).use { out ->
                image.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            // caching is best effort
        }
    }

    private val avatarFile: File? get() {
        val directory = File(context.cacheDir, "com.yandex.pay.images")

        // When the directory cannot be created this returns null, and each caller then skips its
        // work.
        if (!directory.exists() && !directory.mkdir()) {
            return null
        }

        return File(directory, "avatar.png")
    }
}
