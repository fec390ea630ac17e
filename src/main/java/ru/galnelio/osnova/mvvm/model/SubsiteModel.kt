/*
 * Backs a screen that shows one subsite. On creation it shows the signed-in user's cached subsite
 * if the id matches, then fetches the subsite from the API, saves it through the repository and
 * publishes the stored row in subsiteLiveData. User actions (mute, subscribe, new-post
 * subscription, hashtag mute, cover removal and image upload) each run in viewModelScope and call
 * a use case that returns Either. On success they patch subsiteLiveData with copy instead of
 * reloading. Image upload needs imageType set before fileUpload is called, and failures become a
 * message through toErrorMessage posted to messageLiveData.
 */
package ru.galnelio.osnova.mvvm.model

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.failureOrNull
import ru.galnelio.osnova.isFailure
import ru.galnelio.osnova.isSuccess
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.ktx.setEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.BaseViewModel.NetworkState
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UploadFileUseCase
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteAvatarChangeUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteCoverChangeUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteCoverRemoveUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase

import timber.log.Timber

/**
 * Every action method updates the same subsiteLiveData, so a later action starts from whatever
 * value the previous one left.
 */
class SubsiteModel(
    private val args: Bundle,
    private val subsitesRepo: SubsitesRepo,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val subsiteCoverRemoveUseCase: SubsiteCoverRemoveUseCase,
    private val subsiteCoverChangeUseCase: SubsiteCoverChangeUseCase,
    private val subsiteAvatarChangeUseCase: SubsiteAvatarChangeUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val auth: Auth,
    private val api: API
) : BaseViewModel() {

    enum class ImageType {
        AVATAR,
        COVER,
        NONE
    }

    /**
     * Read on first access, which happens during construction because subsitesFlow needs it, so a
     * Bundle without an Int under this key fails when the model is built.
     */
    val subsiteId: Int by lazy { args["subsiteId"] as Int }

    /**
     * Must be set by the caller before fileUpload. It decides which loading signal is driven and
     * where the uploaded file goes, and fileUpload resets it to NONE afterwards.
     */
    var imageType = ImageType.NONE

    /**
     * Starts as loading so the screen shows progress until loadingSubsite decides whether cached
     * data is available.
     */
    val networkStateLiveData = MutableLiveData(NetworkState.loading())
    val subsiteLiveData = MutableLiveData<DBSubsite>()
    val messageEvents = MutableLiveData<LiveDataEvent<String>>()
    val loadingEvents = MutableLiveData<LiveDataEvent<Boolean>>()
    /**
     * Cover progress and thumbnails go through these shared flows, while avatar progress uses
     * loadingEvents. With no collector, an emit here returns at once and the value is lost.
     */
    val thumbFlow = MutableSharedFlow<Embeds.DBThumb?>()
    val loadingFlow = MutableSharedFlow<Boolean>()
    val intEvents = MutableLiveData<LiveDataEvent<Int>>()
    val longEvents = MutableLiveData<LiveDataEvent<Long>>()
    private val subsitesFlow: Flow<SubsitePOJO> = subsitesRepo.getSubsiteFlow(subsiteId, "")

    // Set to 1 once the subsite has been loaded from the network
    private var loadState = 0

    /**
     * Runs after the property initializers above, so subsiteId and the LiveData fields already
     * exist when loading starts.
     */
    init {
        loadingSubsite(subsiteId)
    }

    /**
     * Null until either the cached user subsite or the network result has been published.
     */
    fun getSubsite(): DBSubsite? = subsiteLiveData.value

    /**
     * Launched as its own coroutine, so fileUpload goes on and resets imageType without waiting
     * for it. A null or empty success value only hides the avatar progress, and a non-empty one is
     * shown as a message.
     */
    private fun avatarChange(uploadedAttach: Attach) = viewModelScope.launch {
        when (val result = subsiteAvatarChangeUseCase.execute(uploadedAttach)) {
            is Either.Success -> {
                if (result.value.isNullOrEmpty()) {
                    loadingEvents.setEvent(false)
                } else {
                    messageEvents.setEvent(result.value)
                }
            }
            is Either.Failure -> {
                loadingEvents.setEvent(false)
            }
        }
    }

    /**
     * Suspends inside fileUpload's coroutine. The new cover thumbnail is emitted before the
     * updated subsite is published.
     */
    private suspend fun coverChange(uploadedAttach: Attach) {
        val params = SubsiteCoverChangeUseCase.Params(subsiteId, uploadedAttach)
        when (val result = subsiteCoverChangeUseCase.execute(params)) {
            is Either.Success -> {
                thumbFlow.emit(result.value.cover)
                subsiteLiveData.value = result.value
            }
            is Either.Failure -> {
                loadingFlow.emit(false)
            }
        }
    }

    /**
     * Only writes back when the loaded subsite is the signed-in user's own, keeping Auth's copy in
     * step with the fresh network data.
     */
    private fun syncAuthSubsite(subsite: DBSubsite) {
        if (auth.getUserSubsite()?.id == subsite.id) {
            auth.updateUserSubsite(subsite)
        }
    }

    /**
     * Emits a null thumbnail to clear the cover. A null success value leaves the current subsite
     * unchanged.
     */
    fun coverRemove() = viewModelScope.launch {
        when (val result = subsiteCoverRemoveUseCase.execute(subsiteId)) {
            is Either.Success -> {
                thumbFlow.emit(null)
                result.value?.let {
                    subsiteLiveData.value = it
                }
            }
            is Either.Failure -> {
                loadingFlow.emit(false)
                messageLiveData.setEvent(result.error.toErrorMessage())
            }
        }
    }

    /**
     * For example, with imageType COVER this emits true on loadingFlow, uploads the file, then
     * passes the resulting Attach to coverChange. On upload failure it emits false, and in every
     * case it ends with imageType back at NONE.
     */
    fun fileUpload(file: File) = viewModelScope.launch {
        when (imageType) {
            ImageType.AVATAR -> loadingEvents.setEvent(true)
            ImageType.COVER -> loadingFlow.emit(true)
            ImageType.NONE -> Unit
        }
        when (val result = uploadFileUseCase.execute(file)) {
            is Either.Success -> when (imageType) {
                ImageType.COVER -> coverChange(result.value)
                ImageType.AVATAR -> avatarChange(result.value)
                ImageType.NONE -> Unit
            }
            is Either.Failure -> {
                when (imageType) {
                    ImageType.COVER -> loadingFlow.emit(false)
                    ImageType.AVATAR -> loadingEvents.setEvent(false)
                    ImageType.NONE -> Unit
                }
            }
        }
        // Runs after both branches, so every upload needs imageType set again first.
        imageType = ImageType.NONE
    }

    /**
     * Cached here means the subsite is the current user's own, whose data Auth already holds.
     */
    fun hasCachedSubsite(): Boolean = auth.isCurrentUser(subsiteId)

    fun loadingSubsite(subsiteId: Int) {
        // A cached user subsite is marked success at once, so no spinner appears while the refresh
        // runs.
        networkStateLiveData.value =
            if (hasCachedSubsite()) NetworkState.success() else NetworkState.loading()

        if (hasCachedSubsite()) {
            auth.getUserSubsiteLiveData().value?.let {
                subsiteLiveData.value = it
            }
        }

        // Runs on Main so the LiveData value assignments happen on the main thread, while the
        // request and the database write are moved to IO.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val subsiteResult = withContext(Dispatchers.IO) { api.methodsV2().subsite(subsiteId).result }
                // A null result changes nothing, so the state set above stays as it is.
                subsiteResult?.let {
                    val dbSubsite = withContext(Dispatchers.IO) {
                        subsitesRepo.saveSubsite(it)
                    }
                    // Marks that the network load finished.
                    loadState = 1
                    subsiteLiveData.value = dbSubsite
                    networkStateLiveData.value = NetworkState.success()
                    syncAuthSubsite(dbSubsite)
                }
            }.onFailure {
                if (!hasCachedSubsite()) {
                    networkStateLiveData.value = NetworkState.error(R.string.error_loading_wrong)
                }
            }
        }
    }

    /**
     * Success posts a fixed string resource, and failure posts the message from toErrorMessage.
     */
    fun hashtagMute(hashtag: String) = viewModelScope.launch {
        val params = KeywordsMuteUseCase.Params(hashtag, true)
        when (val result = keywordsMuteUseCase.execute(params)) {
            is Either.Success -> {
                messageLiveData
                    .setEvent(R.string.message_hashtag_ignored)
            }
            is Either.Failure -> {
                messageLiveData
                    .setEvent(result.error.toErrorMessage())
            }
        }
    }

    /**
     * feedType picks the wording only. For example, action true with feedType 3 gives
     * message_ignored_company, and a null feedType falls to the generic subsite strings.
     */
    fun subsiteMute(action: Boolean, feedType: Int?) = viewModelScope.launch {
        val params = SubsiteMuteUseCase.Params(subsiteId, action)
        when (val result = subsiteMuteUseCase.execute(params)) {
            is Either.Success -> {
                messageLiveData.setEvent(
                    // Subsite type codes: 1 is a user, 3 is a company
                    when (feedType) {
                        3 -> {
                            if (action) R.string.message_ignored_company
                            else R.string.message_unignored_company
                        }
                        1 -> {
                            if (action) R.string.message_ignored_user
                            else R.string.message_unignored_user
                        }
                        else -> {
                            if (action) R.string.message_ignored_subsite
                            else R.string.message_unignored_subsite
                        }
                    }
                )
                // Patches only isIgnored locally instead of refetching the subsite.
                subsiteLiveData.value = subsiteLiveData.value?.copy(isIgnored = action)
            }
            is Either.Failure -> {
                messageLiveData.setEvent(result.error.toErrorMessage())
            }
        }
    }

    /**
     * The stored row is read after the request whatever its outcome. On success both
     * hasSubscribers and counters are copied from it, and on failure only hasSubscribers, so the
     * shown state follows what storage holds.
     */
    fun subsiteSubscribeChange(
        subsiteId: Int,
        tag: String,
        subscribed: Boolean
    ) = viewModelScope.launch {
        val params = SubsiteSubscribeUseCase.Params(subsiteId, tag, subscribed)
        val result = subsiteSubscribeUseCase.execute(params)
        val dbSubsite = withContext(Dispatchers.IO) {
            subsitesRepo.getSubsitePojo(subsiteId)
        }

        if (result.isSuccess()) {
            if (dbSubsite != null) {
                subsiteLiveData.value = getSubsite()?.copy(
                    hasSubscribers = dbSubsite.hasSubscribers,
                    counters = dbSubsite.counters
                )
            }
        } else if (result.isFailure()) {
            // Falls back to a generic resource if the result yields no error to convert.
            messageLiveData
                .setEvent(result.failureOrNull()?.toErrorMessage() ?: R.string.error_while_request)
            if (dbSubsite != null) {
                subsiteLiveData.value = getSubsite()?.copy(hasSubscribers = dbSubsite.hasSubscribers)
            }
        }
    }

    fun subsiteSubscribeNewPosts(subsite: DBSubsite) = viewModelScope.launch {
        // Toggles the flag: null or false requests true, and true requests false. The same
        // expression builds the new value below, based on the passed subsite rather than the
        // current LiveData value.
        val params = SubsiteSubscribeNewPostsUseCase.Params(subsite.id, subsite.subscribedNewPosts != true)
        when (val result = subsiteSubscribeNewPostsUseCase.execute(params)) {
            is Either.Success -> {
                subsiteLiveData.value = subsite.copy(
                    subscribedNewPosts = subsite.subscribedNewPosts != true
                )
            }
            is Either.Failure -> {
                messageLiveData.setEvent(result.error.toErrorMessage())
            }
        }
    }

    // Turns a request error into a user-facing message, falling back to a generic string resource
    private fun Throwable.toErrorMessage(): Any {
        var type = "Unknown"
        var resultError: OsnovaResultError? = null
        // For HTTP errors, the error body is parsed into OsnovaResultError with lenient number and
        // string adapters, so that the server's own message can be shown.
        if (this is HttpException) {
            try {
                val response = response()
                val converter = GsonConverterFactory.create(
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
                    arrayOf(),
                    Retrofit.Builder().baseUrl("https://test.com").build()
                ) as Converter<ResponseBody, *>
                // A missing response or error body leaves resultError null and falls through to
                // the generic branch below.
                resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                // The request URL is kept only to label the log entry.
                val url = (response?.raw() as? okhttp3.Response)?.request()?.url()
                type = "HttpException: $url"
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else if (this is IOException) {
            // Network I/O failures get a fixed message with error code -1 instead of the exception
            // text.
            type = "IOException"
            resultError = OsnovaResultError()
            val osnovaError = OsnovaError()
            osnovaError.code = -1
            osnovaError.info = OsnovaErrorInfo()
            resultError.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
            resultError.error = osnovaError
            Timber.e(
                this,
                "OsnovaDisposable: onError, type: IOException, code: ${resultError.error?.code}, message: ${resultError.message}"
            )
        }
        // Covers other exception types and failed HTTP parsing, using the exception's own
        // localized message with code -1.
        if (resultError == null) {
            resultError = OsnovaResultError()
            val osnovaError = OsnovaError()
            osnovaError.code = -1
            osnovaError.info = OsnovaErrorInfo()
            resultError.message = localizedMessage
            resultError.error = osnovaError
            Timber.e(
                this,
                "OsnovaDisposable: onError, type: $type, code: ${resultError.error?.code}, message: ${resultError.message}"
            )
        }
        // Returns either a String or a string resource id, and the resource is used whenever the
        // chosen message is null.
        return resultError.message ?: R.string.error_while_request
    }

    /**
     * Takes only the Bundle, which must carry the Int subsiteId read when the model is
     * constructed.
     */
    interface Factory {
        fun create(args: Bundle): SubsiteModel
    }
}
