/*
 * Registers a fake ContentProvider under MediaStore's authority, so the picker's queries reach
 * four fixed rows. It then runs MediaPickerProviderImpl.updateAllMedia on an Unconfined dispatcher
 * and reads its items and folders flows directly. The expected values show how rows become
 * MediaItems: a content URI chosen by type and id, the type taken from the MIME string, and
 * duration and bucket id carried over. Rows that are neither image nor video are left out.
 */
package ru.galnelio.feature_mediapicker_impl

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.feature_mediapicker.MediaFolder
import ru.galnelio.feature_mediapicker.MediaItem

/** The picker's gallery: the device's images and videos, with their folders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerProviderImplTest {

    /** The device's media store, holding four rows (a PDF among them). */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, projection, selection and sort and returns the same rows to every query, so
         * any filtering or ordering in the result is the picker's own.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(FileColumns._ID, FileColumns.MIME_TYPE, FileColumns.BUCKET_ID, FileColumns.BUCKET_DISPLAY_NAME, FileColumns.DURATION)).apply {
                // Columns in order: id, MIME type, bucket id, bucket name, duration.
                addRow(arrayOf<Any?>(1L, "image/jpeg", 10L, "camera", null))
                addRow(arrayOf<Any?>(2L, "video/mp4", 20L, "Downloads", 5000L))
                // A PDF in the same Downloads bucket as the video; it must not appear among the
                // items.
                addRow(arrayOf<Any?>(3L, "application/pdf", 20L, "Downloads", null))
                // A row with no bucket: its item keeps a null folderId, and no folder is made for
                // it.
                addRow(arrayOf<Any?>(4L, "image/png", null, null, null))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun imagesAndVideosWithTheirFolders() {
        // Robolectric routes resolver calls for the media authority to Media, so this must be done
        // before updateAllMedia runs.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val provider = MediaPickerProviderImpl(ApplicationProvider.getApplicationContext(), Dispatchers.Unconfined)
        provider.updateAllMedia()

        // The URI path follows the type, images/media/1 for the JPEG and video/media/2 for the
        // MP4, and the items keep the rows' order.
        assertEquals(listOf(
            MediaItem(uri = Uri.parse("content://media/external/images/media/1"), type = MediaItem.Type.IMAGE, durationInMs = null, folderId = 10),
            MediaItem(uri = Uri.parse("content://media/external/video/media/2"), type = MediaItem.Type.VIDEO, durationInMs = 5000, folderId = 20),
            MediaItem(uri = Uri.parse("content://media/external/images/media/4"), type = MediaItem.Type.IMAGE, durationInMs = null, folderId = null),
        ), provider.itemsFlow.value)
        // Downloads (20) comes before camera (10), so folders are not in row order, and each
        // bucket appears once.
        assertEquals(listOf(MediaFolder(20, "Downloads"), MediaFolder(10, "camera")), provider.foldersFlow.value)
    }
}
