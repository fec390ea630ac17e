/*
 * Saves, shares, copies and downloads media from URLs. saveImage and shareImage only queue a Coil
 * image request; the SaveImageTarget or ShareImageTarget attached to it does the work once the
 * bitmap arrives. downloadMedia hands the URL to the system DownloadManager with
 * Downloads/albumName as the destination, and on Android Q and later also inserts a matching
 * MediaStore Downloads row. Outcomes are shown as toasts or, for copyUrl, passed to a callback as
 * a string resource id.
 */
package ru.galnelio.osnova.util

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import coil3.imageLoader
import coil3.request.ImageRequest
import java.io.File
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import ru.galnelio.core_utils.toast.ktx.showToastById
import ru.galnelio.core_utils.types.string.ktx.append
import ru.galnelio.osnova.R

object MediaManager {
    /**
     * Starts true and is a public mutable flow, so any collector sees every change made to it.
     */
    val enabledState = MutableStateFlow(true)

    /**
     * Returns at once, because the load is asynchronous. The application context goes in as both
     * target contexts, so the target's toasts and MediaStore writes never hold an Activity.
     */
    fun saveImage(appContext: Context, imageUrl: String, albumName: String = "DTF") {
        val loader = appContext.imageLoader
        val request = ImageRequest.Builder(appContext)
            .data(imageUrl)
            .target(SaveImageTarget(appContext, appContext, albumName))
            .build()

        // Load failures reach the target's onError as an error toast; nothing is returned to the
        // caller.
        loader.enqueue(request)
    }

    /**
     * Saves the image into the gallery album albumName, as saveImage does.
     */
    fun downloadImage(context: Context, imageUrl: String, albumName: String) {
        // Passing applicationContext means the request and its target keep only the application
        // context, not the caller's context.
        saveImage(context.applicationContext, imageUrl, albumName)
    }

    /**
     * Puts url on the clipboard and reports the message to show: linkCopied, or error_common when
     * there is no clipboard.
     */
    fun copyUrl(context: Context, url: String, onCopyResult: (Int) -> Unit) {
        // getSystemService can return null, so the null branch reports error_common and copies
        // nothing.
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        if (clipboard == null) {
            onCopyResult(R.string.error_common)
            return
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, url))
        onCopyResult(R.string.linkCopied)
    }

    /**
     * The activity is given to the target because sharing ends in startActivity with a chooser,
     * which needs the activity.
     */
    fun shareImage(activity: FragmentActivity, imageUrl: String) {
        val loader = activity.imageLoader
        val request = ImageRequest.Builder(activity)
            .data(imageUrl)
            .target(ShareImageTarget(activity, activity))
            .build()

        loader.enqueue(request)
    }

    /**
     * Queues a system download and shows a toast only when the status read right after enqueue is
     * final. Any thrown exception becomes the error_common toast.
     */
    fun downloadMedia(context: Context, mediaUrl: String, albumName: String = "DTF") {
        try {
            // Picks the file extension from the URL. Under that host the last path segment names
            // the type: ".../gif_preview" gives "gif", and ".../raw" or a URL with no "/" gives
            // "mp4". Any other URL uses the text after the last dot of its last path segment, or
            // "mp4" when there is no dot.
            val fileExtension = if (mediaUrl.startsWith("https://media-cdn.example")) {
                when (val lastSegment = mediaUrl.substringAfterLast("/", mediaUrl)) {
                    "gif_preview" -> "gif"
                    "raw" -> null
                    else -> lastSegment
                } ?: "mp4"
            } else {
                Uri.parse(mediaUrl).lastPathSegment?.substringAfterLast(".", "mp4") ?: "mp4"
            }

            // The name is the current time to the second plus the extension, so two downloads
            // started in the same second get the same name.
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date()).append(".$fileExtension")

            // Guesses from the extension alone and may return null for an unknown extension; that
            // null is then stored as the MediaStore MIME type.
            val mimeType = URLConnection.guessContentTypeFromName(fileName)

            // If the service is missing, the cast throws and the catch below shows error_common.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The request allows mobile and Wi-Fi but not roaming, and keeps its notification
            // visible while running and after completion.
            val request = DownloadManager.Request(Uri.parse(mediaUrl))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or
                        DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle(fileName)
                .setDescription(null)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "$albumName${File.separator}$fileName")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // The returned id is the only link to this download and is used by the status query
            // below.
            val downloadId = downloadManager.enqueue(request)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.TITLE, fileName)
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DOWNLOADS + File.separator + albumName)
                    }
                }

                // A null insert result ends the method silently, with no toast, even though the
                // download is already queued.
                context.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
            }

            // The status is read only once, right after enqueue. Only SUCCESSFUL and FAILED
            // produce a toast, so any other status shows nothing.
            val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)) ?: run {
                context.showToastById(R.string.error_common)
                return
            }
            cursor.use {
                // If the cursor is empty or has no status column, getInt throws and the catch
                // shows error_common.
                cursor.moveToFirst()
                when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        context.showToastById(R.string.media_download_success)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        context.showToastById(R.string.error_common)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches every exception from parsing, the system services and the cursor, so
            // downloadMedia never throws to its caller.
            context.showToastById(R.string.error_common)
        }
    }
}
