/*
 * Holds the state for writing a new entry: attachments are kept in the injected FileUploader,
 * tagged with this model's entryKey. Each attachment's own view item comes from filtering the
 * uploader's file stream by that key. createEntry sends the text, those files and the given links
 * through EntryCreateUseCase. On success it records analytics, clears the attachments, emits a
 * toast and publishes the new id in entryId. On failure it turns the error into an
 * OsnovaResultError whose message is shown as a toast. Link previews run separately through
 * extractLink into the extractedLink LiveData.
 */
package ru.galnelio.osnova.mvvm.model

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_utils.types.string.ktx.md5
import ru.galnelio.dtf.R
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.LinkExtractUseCase
import ru.galnelio.osnova.usecase.LinkExtractUseCase.ExtractedLink
import ru.galnelio.osnova.usecase.LinkExtractUseCase.LinkState
import ru.galnelio.osnova.usecase.entry.EntryCreateUseCase
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.notification.InAppToastView

@HiltViewModel
class WritingEntryModel @Inject constructor(
    private val entryCreateUseCase: EntryCreateUseCase,
    private val linkExtractUseCase: LinkExtractUseCase,
    private val fileUploader: FileUploader,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Hash of a fixed string, so the key is the same for every instance; it is the tag that links
     * uploader files to this screen in fileItems, filesFor, hasFilesFor and clear.
     */
    private val entryKey = "ENTRY".md5()

    val entryId = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean?>()
    val extractedLink = MutableLiveData<ExtractedLink?>()

    val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    val entryIdEvents = MutableSharedFlow<String>()
    val resetEvents = MutableSharedFlow<String>()

    /**
     * Set only inside fileItems' onEach, so it stays at its last value (0 at start) unless
     * something is collecting fileItems.
     */
    var attachmentCount = 0
        private set

    /**
     * Keeps only uploader files whose entryKey matches this model's key, and wraps each in a
     * FileListItem wired to fileListListener so its remove action deletes it from the uploader.
     */
    val fileItems = fileUploader.files.map {
        it
            .filter { fileData -> fileData.entryKey == entryKey }
            .map { fileData -> FileListItem(fileData).apply { listener = fileListListener } }
    }.onEach {
        // Update attachmentCount
        attachmentCount = it.size
    }

    /**
     * Is initialised after fileItems, but the flow's lambdas read it only when the flow is
     * collected, after construction has finished.
     */
    private val fileListListener = object : FileListItem.Listener {
        override fun onRemove(id: String) {
            fileUploader.remove(id)
        }
    }

    /**
     * Picks the analytics type from which lists are non-empty, e.g. one file and no links gives
     * "media", and neither gives "text".
     */
    private fun trackArticleWrite(files: List<JsonElement>, links: List<JsonElement>, subsiteId: Int, entryId: String) {
        val type = when {
            files.isNotEmpty() && links.isNotEmpty() -> "mixed"
            files.isNotEmpty() -> "media"
            links.isNotEmpty() -> "links"
            else -> "text"
        }

        analyticsManager.track("article_write", bundleOf(
            "article_write" to type,
            "article_subsite_id" to subsiteId.toString(),
            "article_entry_id" to entryId
        ))
    }

    /**
     * Gives each file a fresh random id and this model's entryKey; any path that
     * FileUploader.isImage rejects is treated as video.
     */
    fun addFile(file: File) {
        val fileData = FileUploader.FileData(
            id = UUID.randomUUID().toString(),
            path = file,
            null,
            link = null,
            entryKey = entryKey,
            type = when {
                FileUploader.isImage(file.path) -> FileUploader.Type.FILE_IMAGE
                else -> FileUploader.Type.FILE_VIDEO
            }
        )

        fileUploader.add(fileData)
    }

    /**
     * Stores a link as an uploader entry with no file path, so it counts toward attachments like a
     * file does.
     */
    fun addLink(link: String) {
        val fileData = FileUploader.FileData(
            id = UUID.randomUUID().toString(),
            path = null,
            null,
            link = link,
            entryKey = entryKey,
            type = FileUploader.Type.LINK_FILE
        )

        fileUploader.add(fileData)
    }

    fun createEntry(
        text: String,
        subsiteId: Int,
        links: List<JsonElement>
    ) = viewModelScope.launch {
        // Reads the attached files once; the same list goes into the request and into the
        // analytics call below.
        val files = fileUploader.filesFor(entryKey)
        val params = EntryCreateUseCase.Params(text, subsiteId, files, links)

        when (val response = entryCreateUseCase.execute(params)) {
            is Either.Success -> {
                // Runs before clearFiles, but uses the list read above, so clearing does not
                // change the counted type.
                trackArticleWrite(files, links, subsiteId, response.value)
                clearFiles()
                toastEvents.emit(InAppToastView.Data(R.string.success_entry_create))
                // The id returned by the use case on success is published here for observers.
                entryId.value = response.value
            }
            is Either.Failure -> {
                // Builds an OsnovaResultError for every failure: parsed from an HTTP error body
                // when possible, a fixed message for I/O errors, and otherwise the exception's
                // localized message, with code -1 in the built cases.
                val resultError = response.error.let { e ->
                    var osnovaResultError: OsnovaResultError? = null
                    if (e is HttpException) {
                        try {
                            // Builds a Gson converter for the error body with lenient adapters
                            // that read numeric fields and OsnovaErrorInfo through custom
                            // adapters. The Retrofit instance exists only because
                            // responseBodyConverter needs one.
                            val errorConverter = GsonConverterFactory.create(
                                GsonBuilder()
                                    .registerTypeAdapter(String::class.java, StringAdapter())
                                    .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                    .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                                    .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                    .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                                    .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                    .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                                    .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                    .create()
                            ).responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOfNulls(0),
                                Retrofit.Builder().baseUrl("https://test.com").build()
                            ) as Converter<ResponseBody, *>
                            val url = e.response()?.raw()?.request()?.url()
                            url.toString()
                            // Leaves osnovaResultError null when there is no error body; a throw
                            // from parsing is swallowed by the catch, so both cases fall through
                            // to the generic fallback below.
                            osnovaResultError = e.response()?.errorBody()?.let {
                                errorConverter.convert(it) as OsnovaResultError
                            }
                        } catch (ex: Throwable) {
                        }
                    } else if (e is IOException) {
                        // Исключение при получении данных
                        osnovaResultError = OsnovaResultError().apply {
                            message = "Ошибка при получении данных"
                            error = OsnovaError().apply {
                                code = -1
                                info = OsnovaErrorInfo()
                            }
                        }
                    }

                    // Covers non-HTTP, non-IO errors as well as HTTP errors whose body could not
                    // be read.
                    if (osnovaResultError == null) {
                        osnovaResultError = OsnovaResultError().apply {
                            message = e.localizedMessage
                            error = OsnovaError().apply {
                                code = -1
                                info = OsnovaErrorInfo()
                            }
                        }
                    }
                    osnovaResultError
                }

                // Falls back to the generic request-error string resource when the parsed or built
                // error has no message.
                toastEvents.emit(InAppToastView.Data(resultError.message ?: R.string.error_while_request))
            }
        }

        // Runs after either branch, once the use-case call has returned.
        loading.value = false
    }

    /**
     * Asks the uploader directly, so unlike attachmentCount it does not depend on fileItems being
     * collected.
     */
    fun hasFiles(): Boolean {
        return fileUploader.hasFilesFor(entryKey)
    }

    fun isAttachmentLimitReached(): Boolean {
        // The limit is five attachments, counting files and links alike, based on the last count
        // seen through fileItems.
        return attachmentCount >= 5
    }

    fun extractLink(url: String) = viewModelScope.launch {
        // Shows a loading state at once, before the suspending call.
        extractedLink.value = ExtractedLink(LinkState.LOADING)
        // A success carries a pair: the second part is the preview, and if its isError flag is set
        // the result is treated as an error; otherwise the first part is passed along with it.
        when (val response = linkExtractUseCase.execute(url)) {
            is Either.Success -> {
                // Link preview parsed
                if (!response.value.second.isError) {
                    extractedLink.value = ExtractedLink(LinkState.NORMAL, response.value.second, response.value.first)
                } else {
                    extractedLink.value = ExtractedLink(LinkState.ERROR)
                }
            }
            is Either.Failure -> {
                // Error while parsing link preview
                extractedLink.value = ExtractedLink(LinkState.ERROR)
            }
        }
    }

    fun clearFiles() {
        // Removes every uploader entry with this model's key; createEntry calls it after a
        // successful submit.
        return fileUploader.clear(entryKey)
    }
}
