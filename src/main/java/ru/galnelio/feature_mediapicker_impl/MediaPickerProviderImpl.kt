/*
 * Loads every image and video row from the external MediaStore on a background scope and publishes
 * the results through two state flows. updateAllMedia turns each row into a MediaItem with a
 * type-specific content URI and collects the distinct named folders. It emits the items first,
 * then the folders sorted by name. A failure on one row is logged and only that row is skipped.
 */
package ru.galnelio.feature_mediapicker_impl

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Files

import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.galnelio.feature_mediapicker.MediaFolder
import ru.galnelio.feature_mediapicker.MediaItem
import ru.galnelio.feature_mediapicker.MediaPickerProvider

import timber.log.Timber

class MediaPickerProviderImpl(
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : MediaPickerProvider {

    companion object {
        /**
         * This is the Files table on the external volume, which holds both images and videos, so
         * one query covers both kinds.
         */
        val externalFilesUri: Uri = MediaStore.Files.getContentUri("external")
        val tag: String = MediaPickerProviderImpl::class.simpleName ?: ""
        /**
         * Picks the typed collection by MIME prefix and appends the row id. For id 42, image/jpeg
         * gives an Images URI ending in 42, video/mp4 gives a Video URI, and audio/mpeg gives
         * null, which makes the caller drop the row. A non-null result therefore means the type is
         * image or video.
         */
        fun contentUriFor(mimeType: String, id: Long): Uri? {
            return when {
                mimeType.startsWith("image") -> {
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                }
                mimeType.startsWith("video") -> {
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                }
                else -> null
            }
        }
    }

    /**
     * Logs anything uncaught from launched coroutines except cancellation. The kotlinx
     * CancellationException is this same java type.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                Timber.tag(tag).e(exception)
            }
        }
    }

    /**
     * The inner CoroutineScope call supplies a Job alongside the dispatcher, and the handler added
     * on top receives launch failures.
     */
    private val scope = CoroutineScope(CoroutineScope(dispatcher).coroutineContext + exceptionHandler)

    fun updateAllMedia() {
        scope.launch {
            val projection = arrayOf(Files.FileColumns._ID, Files.FileColumns.MIME_TYPE, Files.FileColumns.BUCKET_ID, Files.FileColumns.BUCKET_DISPLAY_NAME, Files.FileColumns.DURATION)
            // The two placeholders are bound, in order, to the image and video media type codes
            // below.
            val selection = "(${Files.FileColumns.MEDIA_TYPE}=? OR ${Files.FileColumns.MEDIA_TYPE}=?)"
            val selectionArgs = arrayOf(Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
            val sortOrder = "${Files.FileColumns.DATE_ADDED} DESC"

            val items = ArrayList<MediaItem>()
            // This insertion-ordered set drops repeats. Because of data-class equality, a folder
            // is kept once per id and name pair.
            val folders: MutableSet<MediaFolder> = LinkedHashSet()
            // A null cursor leaves both collections empty, and the early return below then
            // publishes nothing. The use call closes the cursor.
            context.contentResolver.query(externalFilesUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                //Колонка с идентификатором
                val idColumn = cursor.getColumnIndexOrThrow(Files.FileColumns._ID)
                //Колонка с длительность
                val durationColumn = cursor.getColumnIndex(Files.FileColumns.DURATION)
                //Колонка с идентификатором папки
                val folderIdColumn = cursor.getColumnIndex(Files.FileColumns.BUCKET_ID)
                //Колонка с именем папки
                val folderNameColumn = cursor.getColumnIndex(Files.FileColumns.BUCKET_DISPLAY_NAME)
                //Колонка с типом медиа
                val mimeTypeColumn = cursor.getColumnIndex(Files.FileColumns.MIME_TYPE)
                while (cursor.moveToNext()) {
                    try {
                        val id = cursor.getLong(idColumn)
                        // A null MIME type fails this non-null assignment, and the catch below
                        // logs it and skips the row.
                        val type: String = cursor.getString(mimeTypeColumn)
                        // For these optional columns, an index of -1 or a null cell yields null
                        // instead of throwing.
                        val folderId = if (folderIdColumn >= 0 && !cursor.isNull(folderIdColumn)) cursor.getLong(folderIdColumn) else null
                        val folderName = if (folderNameColumn >= 0 && !cursor.isNull(folderNameColumn)) cursor.getString(folderNameColumn) else null
                        val duration = if (durationColumn >= 0 && !cursor.isNull(durationColumn)) cursor.getLong(durationColumn) else null

                        //Получаем uri для загрузки изображения или видео
                        val uri = contentUriFor(type, id) ?: continue

                        //Обновляем список медиа
                        items += MediaItem(
                            uri = uri,
                            type = if (type.startsWith("image")) MediaItem.Type.IMAGE else MediaItem.Type.VIDEO,
                            durationInMs = duration,
                            folderId = folderId
                        )

                        // A folder is added only when the row has both a bucket id and a name, but
                        // the item keeps its folderId either way.
                        if (folderId != null && folderName != null) {
                            folders += MediaFolder(folderId, folderName)
                        }
                    } catch (e: Exception) {
                        Timber.tag(tag).e(e)
                    }
                }
            }
            // When there are no items nothing is emitted, so both flows keep their previous
            // values.
            if (items.isEmpty()) return@launch
            itemsFlow.emit(items)
            // Sorting by display name replaces the first-seen order of the set.
            val sorted = folders.toList().sortedBy { it.folderName }
            foldersFlow.emit(sorted)
        }
    }

    /**
     * Список изображений и видео на устройстве
     */
    val itemsFlow = MutableStateFlow<List<MediaItem>>(emptyList())

    /**
     * Список папок на устройстве
     */
    val foldersFlow = MutableStateFlow<List<MediaFolder>>(emptyList())
}
