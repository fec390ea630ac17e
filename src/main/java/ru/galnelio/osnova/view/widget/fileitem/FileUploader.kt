/*
 * Keeps one shared queue of attachments and uploads each item, either as a local file sent in a
 * multipart request or as a URL passed to the server's uploader. It publishes every change to the
 * queue as a snapshot list. startUpload picks the path from FileData.type. Each path adds the item
 * to queueList, calls the API on the injected scope, stores the returned JSON and preview data on
 * the item, and sets its state through updateFileState. Every add, removal or state change ends in
 * publishQueue. Items are grouped by relationHash, which the query and clear methods use to check,
 * collect, count or drop a group.
 */
package ru.galnelio.osnova.view.widget.fileitem

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import java.net.URLConnection
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.galnelio.core_utils.file.ktx.getMediaDuration
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.util.retrofit.CountingRequestBody

/**
 * As a singleton, every caller shares the same queueList and update flow.
 */
@Singleton
class FileUploader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val api: API,
    private val gson: Gson
) {

    companion object {
        /**
         * Both "video" and "movie" give LINK_VIDEO, and null or any other string gives NONE. For
         * example, "telegram" gives NONE here, while uploadMediaByLink treats it as LINK_EXTENDED.
         */
        fun typeFromAttach(attachType: String?): Type {
            return when (attachType) {
                "link" -> Type.LINK_EXTENDED
                "image" -> Type.LINK_IMAGE
                "video" -> Type.LINK_VIDEO
                "movie" -> Type.LINK_VIDEO
                else -> Type.NONE
            }
        }

        /**
         * Checks the extension first: "photo.png" ends in "png" and returns true. A path of three
         * characters or fewer, or one with no listed ending, falls back to the MIME type guessed
         * from the name and is true when that type contains "image".
         */
        fun isImagePath(path: String?): Boolean {
            val extensions = arrayOf("png", "PNG", "jpg", "JPG", "jpeg", "JPEG", "bmp", "BMP")

            val fileTypeMap = URLConnection.guessContentTypeFromName(path)

            if (path != null && path.isNotEmpty()) {
                if (path.length > 3) {
                    for (extension in extensions) {
                        // Only the last three characters are compared, case-sensitively, so
                        // "a.Png" does not match here and depends on the MIME guess.
                        if (extension == path.substring(path.length - 3)) {
                            return true
                        }
                    }
                }
            }
            // если до сюда дошло, то скорее мы не смогли вытащить расширение - попробуем понять по MimeType
            return fileTypeMap != null && fileTypeMap.contains("image")
        }
    }

    /**
     * A replay of one means a new collector gets the latest snapshot at once.
     */
    private val updates = MutableSharedFlow<List<FileData>>(1)
    val sharedUpdates: SharedFlow<List<FileData>> = updates
    /**
     * Single calls are synchronized by the wrapper. The multi-step search in updateFileState and
     * the copy in publishQueue lock the list itself.
     */
    private val queueList: MutableList<FileData> = Collections.synchronizedList(mutableListOf())

    enum class Type {
        NONE,
        FILE_IMAGE,
        FILE_VIDEO,
        LINK_IMAGE,
        LINK_FILE,
        LINK_VIDEO,
        LINK_EXTENDED,
    }

    /**
     * The id is the key for lookup, state changes and cancelling. The mutable fields are filled in
     * by the upload coroutines on the same instance that sits in the queue. Because snapshots copy
     * only the list, collectors see these later field changes.
     */
    data class FileData(
        val id: String,
        val file: File?,
        var link: Link?,
        val fileUrl: String?,
        val isEdit: Boolean = false,
        val isGif: Boolean = false,
        var jsonElement: JsonElement? = null,
        var linkPreview: String? = null,
        var duration: Double? = null,
        val relationHash: String,
        var job: Job? = null,
        var type: Type = Type.NONE,
        var state: State = State.IDLE
    ) {
        /**
         * Each getter reads a field under "data" in the stored jsonElement. runCatching turns a
         * missing object or a wrong JSON type into null instead of an exception.
         */
        val durationFromJson: Double?
            get() = runCatching {
                jsonElement?.asJsonObject?.get("data")?.asJsonObject?.get("duration")?.asDouble
            }.getOrNull()

        val urlFromJson: String?
            get() = runCatching {
                jsonElement?.asJsonObject?.get("data")?.asJsonObject?.get("url")?.asString
            }.getOrNull()

        val uuidFromJson: String?
            get() = runCatching {
                jsonElement?.asJsonObject?.get("data")?.asJsonObject?.get("uuid")?.asString
            }.getOrNull()
    }

    data class Link(
        val title: String?,
        val description: String?,
        val url: String?,
        val domain: String?,
        val image: String?,
        val service: Int,
    )

    /**
     * uploadFile sets LOADING, the upload paths set FINISHED or ERROR, and no method in this class
     * sets WAITING.
     */
    enum class State {
        IDLE,
        WAITING,
        LOADING,
        FINISHED,
        ERROR
    }

    /**
     * Returns at once when there is no local file, so the item is never queued. The outer
     * coroutine publishes, marks the item LOADING, builds a part named "file" with the URL-encoded
     * name, and then launches the request in a second coroutine.
     */
    private fun uploadFile(file: FileData) {
        val localFile = file.file ?: return
        queueList.add(file)

        coroutineScope.launch(Dispatchers.IO) {
            publishQueue()
            updateFileState(file.id, State.LOADING)
            // Guesses the MIME type from the file name, e.g. "clip.mp4" gives a video type; an
            // unknown extension falls back to "multipart/form-data".
            val mimeType = URLConnection.guessContentTypeFromName(localFile.name) ?: "multipart/form-data"
            val fileBody = localFile.asRequestBody(mimeType.toMediaTypeOrNull())
            val body = CountingRequestBody(fileBody, object : CountingRequestBody.Listener {
                override fun onProgress(bytesWritten: Long, contentLength: Long) { }
            })
            val entityBuilder = MultipartBody.Part.createFormData("file", Uri.encode(localFile.name), body)
            // The Job is stored on the queued item so cancelUploads and clearRelation can cancel
            // it. If the id is no longer in the queue, the request still runs but its job is not
            // stored.
            synchronized(queueList) { queueList.firstOrNull { it.id == file.id } }?.job = coroutineScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    val response = withContext(Dispatchers.IO) {
                        // The API answers in kotlinx JSON; this class reads the attaches with Gson.
                        val data = api.methodsV2().uploadFileJSON(entityBuilder).result?.let { JsonParser.parseString(it.toString()).asJsonArray }
                        // Each array element yields a pair of the array's first element and the
                        // first Attach parsed from the whole array.
                        data?.map {
                            val attach: List<Attach>? = gson.fromJson(
                                data, object : TypeToken<List<Attach?>?>() {}.type)
                            return@map Pair(data.first(), attach?.firstOrNull())
                        }
                    }
                    // A preview URL is built only when the attach has a uuid. The duration is read
                    // from the local file for images and videos alike.
                    response?.forEach {
                        file.jsonElement = it.first
                        val uuid = it.second?.data?.uuid
                        if (uuid != null) {
                            val preview = LeonardoOsnova.buildPreviewUrl(700, uuid)
                            file.linkPreview = if (preview.isNullOrEmpty()) "https://null" else preview
                        }
                        file.duration = localFile.getMediaDuration(context)?.toDouble()
                    }
                    // FINISHED is set even when the result was null and nothing was stored. Any
                    // exception from the request or parsing becomes ERROR.
                    updateFileState(file.id, State.FINISHED)
                }.onFailure { updateFileState(file.id, State.ERROR) }
            }
            // Runs right after the inner job is launched, without waiting for the request to
            // finish.
            publishQueue()
        }
    }

    /**
     * URLs recognized by isLeonardoUrl go to uploaderUpload, and others go to uploaderExtractJSON.
     * Any exception yields null, which the caller treats as an error.
     */
    private suspend fun uploadFileFromUrl(url: String): List<Pair<JsonElement, Attach?>>? {
        return runCatching {
            val result = (if (LeonardoOsnova.isLeonardoUrl(url)) {
                api.methodsV2().uploaderUpload(url).result
            } else {
                api.methodsV2().uploaderExtractJSON(url).result
            })?.let { JsonParser.parseString(it.toString()).asJsonArray }

            result?.map {
                val attach: List<Attach>? = gson.fromJson(result, object : TypeToken<List<Attach?>?>() {}.type)
                return@map Pair(result.first(), attach?.firstOrNull())
            }
        }.getOrNull()
    }

    /**
     * Uses fileUrl, or else the url in the stored JSON. With neither, it returns without queueing.
     */
    private fun uploadMediaByLink(file: FileData) {
        val url = file.fileUrl ?: file.urlFromJson ?: return
        queueList.add(file)

        coroutineScope.launch(Dispatchers.IO) {
            publishQueue()
            kotlin.runCatching {
                val response = if (file.type == Type.LINK_VIDEO) {
                    uploadVideoFromUrl(url)
                } else {
                    uploadFileFromUrl(url)
                }

                // A null response means the request or parsing threw.
                if (response == null) {
                    updateFileState(file.id, State.ERROR)
                } else {
                    response.forEach {
                        // This mapping is wider than typeFromAttach because "telegram" and "tweet"
                        // also count as extended links.
                        var type = when (it.second?.type) {
                            "link" -> Type.LINK_EXTENDED
                            "telegram" -> Type.LINK_EXTENDED
                            "tweet" -> Type.LINK_EXTENDED
                            "image" -> Type.LINK_IMAGE
                            "video" -> Type.LINK_VIDEO
                            "movie" -> Type.LINK_VIDEO
                            else -> Type.NONE
                        }

                        // A missing attach, a server error flag or an unknown type marks the item
                        // ERROR and leaves its fields unchanged.
                        if (it.second == null || it.second?.isError == true || type == Type.NONE) {
                            updateFileState(file.id, State.ERROR)
                        } else {
                            file.type = type
                            file.jsonElement = it.first
                            when (type) {
                                Type.LINK_VIDEO -> {
                                    // Video previews prefer the thumbnail's uuid and fall back to
                                    // the attach's own uuid.
                                    val uuid = it.second?.data?.thumbnail?.data?.uuid ?: it.second?.data?.uuid
                                    if (uuid != null) {
                                        val preview = LeonardoOsnova.buildPreviewUrl(700, uuid)
                                        file.linkPreview = if (preview.isNullOrEmpty()) {
                                            "https://null"
                                        } else {
                                            preview
                                        }
                                    }
                                }
                                Type.LINK_EXTENDED -> {
                                    // Copies the server link into the local Link, mapping imageUrl
                                    // to image.
                                    it.second?.getLink()?.let { link ->
                                        file.link = Link(
                                            title = link.title,
                                            description = link.description,
                                            url = link.url,
                                            domain = link.domain,
                                            image = link.imageUrl,
                                            service = link.service
                                        )
                                    }
                                }
                                else -> Unit
                            }
                            updateFileState(file.id, State.FINISHED)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always uses uploaderUpload, whatever kind of URL it is given.
     */
    private suspend fun uploadVideoFromUrl(uploadUrl: String): List<Pair<JsonElement, Attach?>>? {
        return runCatching {
            val result = api.methodsV2().uploaderUpload(uploadUrl).result?.let { JsonParser.parseString(it.toString()).asJsonArray }
            result?.map {
                val attach: List<Attach>? = gson.fromJson(result, object : TypeToken<List<Attach?>?>() {}.type)
                return@map Pair(result.first(), attach?.firstOrNull())
            }
        }.getOrNull()
    }

    /**
     * An unknown id changes nothing but still publishes a snapshot.
     */
    private suspend fun updateFileState(id: String, state: State) {
        synchronized(queueList) { queueList.firstOrNull { it.id == id }?.state = state }
        publishQueue()
    }

    /**
     * Copies under the lock so the emitted list stays fixed even when the queue changes later.
     */
    private suspend fun publishQueue() = withContext(Dispatchers.IO) {
        updates.emit(synchronized(queueList) { queueList.toList() })
    }

    /**
     * Queues the item without any request and keeps its state as given. isRelationFinished counts
     * it as done only if that state is FINISHED.
     */
    fun addFinishedFileToQueue(file: FileData) {
        queueList += file
        coroutineScope.launch(Dispatchers.IO) {
            publishQueue()
        }
    }

    /**
     * NONE does nothing. Queueing happens only inside the chosen path, so NONE items never enter
     * the queue.
     */
    fun startUpload(file: FileData): Any = when (file.type) {
        Type.FILE_IMAGE, Type.FILE_VIDEO -> uploadFile(file)
        Type.LINK_FILE, Type.LINK_EXTENDED, Type.LINK_VIDEO, Type.LINK_IMAGE -> uploadMediaByLink(file)
        Type.NONE -> Unit
    }

    /**
     * A group with no items counts as finished. Any item not FINISHED, including one in ERROR,
     * gives false.
     */
    fun isRelationFinished(relationHash: String): Boolean {
        val relations = queueList.filter { it.relationHash == relationHash }
        if (relations.isEmpty()) return true
        relations.forEach { if (it.state != State.FINISHED) return false }
        return true
    }

    fun cancelUpload(fileId: String) {
        cancelUploads(listOf(fileId))
    }

    /**
     * Publishes only when at least one id matched. Unknown ids are ignored.
     */
    fun cancelUploads(fileIds: List<String>) {
        val files = queueList.filter { fileIds.contains(it.id) }
        if (files.isNotEmpty()) {
            files.forEach {
                queueList.remove(it)
                it.job?.cancel()
            }
            coroutineScope.launch(Dispatchers.IO) {
                publishQueue()
            }
        }
    }

    /**
     * Cancels the group's jobs before removing the items, and publishes even when nothing matched.
     */
    fun clearRelation(relationHash: String) {
        queueList.filter { it.relationHash == relationHash }.forEach { it.job?.cancel() }
        queueList.removeAll { true == it.relationHash?.equals(relationHash) }
        coroutineScope.launch(Dispatchers.IO) {
            publishQueue()
        }
    }

    fun getFilesByType(type: Type): List<FileData> {
        return queueList.filter { it.type == type }
    }

    /**
     * Skips items that have no JSON yet and keeps queue order.
     */
    fun getRelationJson(relationHash: String): List<JsonElement> {
        val files = queueList.filter { it.relationHash == relationHash }
        return files.mapNotNull { it.jsonElement }
    }

    fun findFile(id: String): FileData? {
        return queueList.firstOrNull { it.id == id }
    }
    
    /**
     * A null type counts every item in the group. Otherwise only items of that type are counted.
     */
    fun countByRelation(relationHash: String, type: Type? = null): Int {
        var result = 0
        queueList.forEach {
            if (it.relationHash == relationHash && (type == null || it.type == type)) {
                result++
            }
        }
        return result
    }
}
