/*
 * Loads an entry and its comments for the screen and turns the results into LiveData updates.
 * requestEntry fetches the entry, stores and publishes it, then continues into loadEntry; on
 * failure it builds an OsnovaResultError and reports an error view state with an optional server
 * code. Comments come from commentsRepo and are handed to itemsManager, which builds the adapter
 * item list; expandBranch opens the branch holding the comment at getPosition() before publishing.
 * loadSubsite copies fresh subscription and rating flags onto the current entry's subsite, then
 * rebuilds and republishes the items so the list shows them.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException

import kotlinx.coroutines.launch

import okhttp3.Response

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentEtcControlsUseCase
import ru.galnelio.osnova.usecase.entry.EntryEtcControlsUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.repost.RepostSubsitesUseCase
import ru.galnelio.osnova.usecase.repost.RepostUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteUseCase
import ru.galnelio.osnova.usecase.voters.GetCommentVotersUseCase
import ru.galnelio.osnova.util.Layout
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.CustomWebView

import timber.log.Timber

/**
 * Screen parameters (entry id, optional comment id, flags, muted keywords) come first, followed by
 * the use cases and services the model delegates to.
 */
class EntryModel(
    private val webViewSettings: CustomWebView.Settings,
    private val autoScroll: Boolean,
    private val entryId: Int,
    private val commentId: Int?,
    private val subsiteOpen: Boolean,
    private val keywords: List<String>,
    private val networkManager: NetworkManager,
    private val commentsRepo: CommentsRepo,
    private val entryUseCase: EntryUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val repostUseCase: RepostUseCase,
    private val repostSubsitesUseCase: RepostSubsitesUseCase,
    private val subsiteUseCase: SubsiteUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val getCommentVotersUseCase: GetCommentVotersUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val entryEtcControlsUseCase: EntryEtcControlsUseCase,
    private val commentEtcControlsUseCase: CommentEtcControlsUseCase,
    private val layout: Layout,
    private val gson: Gson,
    private val api: API,
    private val configuration: OsnovaConfiguration,
    private val musicConnection: MusicConnection,
    private val auth: Auth,
    private val preferenceStorage: SharedPreferenceStorage
) : BaseViewModel() {

    private var offset = 0

    private val editorData = MutableLiveData<EntryPOJO>()
    private val commonEvent = MutableLiveData<LiveDataEvent<Any>>()
    private val entryEvent = MutableLiveData<LiveDataEvent<EntryPOJO>>()
    private val commentEvent = MutableLiveData<LiveDataEvent<CommentPOJO>>()
    private val countEvent = MutableLiveData<LiveDataEvent<Int>>()

    /**
     * Holds the comment list and expansion state that adapter items are built from; expandBranch
     * and loadSubsite both publish itemsManager.items() after changing it.
     */
    private val itemsManager = ItemsManager()
    private val pinnedComments: MutableList<PinnedComment> = ArrayList()

    /**
     * Set by requestEntry: true when the loaded entry is complete or has no content, false only
     * for an incomplete entry that already has content.
     */
    private var hasAutoOpen = false

    /**
     * branch is only passed through to AdapterItems; the comment whose branch is opened is chosen
     * by getPosition().
     */
    private suspend fun expandBranch(branch: Int) {
        val comments = commentsRepo.getComments(entryKey())
        var pos = -1
        // The last level-0 id seen is taken as the root, so replies must follow their root in list
        // order: with levels 0,1,2,0 and ids 10,11,12,13, a target of 12 leaves pos at 10 and
        // comment 10 is expanded.
        for (i in comments) {
            // Находим корень ветки
            if (i.level == 0) {
                pos = i.id
            } else
            // Пропускаем комментарии, пока не дошли до нужного
                if (i.id != getPosition()) continue
            // Нужный комментарий найден: раскрываем его ветку и прекращаем поиск
                else {
                    // Nothing is expanded if the target comes before any level-0 comment, or if
                    // the target is itself level 0, since that case takes the first branch and is
                    // never matched.
                    if (pos != -1) {
                        itemsManager.expand(pos, false)
                    }
                    break
                }
        }
        // Comments are stored and published even when the target was not found, so the list still
        // appears.
        itemsManager.setComments(comments)
        adapterItems().value = AdapterItems(itemsManager.items(), true, false, branch)
    }

    /**
     * On success the entry is stored before it is read back through currentEntry(), and loadEntry
     * runs only after the LiveData update.
     */
    private suspend fun requestEntry(id: Int) {
        when (val result = entryUseCase.execute(id)) {
            is Either.Success -> {
                updateEntry(result.value)
                // Equivalent to isComplete || content == null; for example, isComplete false with
                // non-null content gives false.
                hasAutoOpen = !(!result.value.isComplete && result.value.content != null)
                currentEntry()?.let { entryLiveData().value = it }
                loadEntry()
            }
            is Either.Failure -> {
                val error = result.error
                var code: Int?
                var errorMessage = "Unknown"
                // code stays null here, so the reported code comes only from the parsed or
                // synthetic error body.
                code = null

                val errorBody = when (error) {
                    is HttpException -> {
                        try {
                            val resultError = error.response()

                            // Numeric fields use adapters that default to 0, and IDENTITY naming
                            // keeps JSON keys equal to the field names, so the server error JSON
                            // maps directly onto OsnovaResultError.
                            val gson = GsonBuilder()
                                .registerTypeAdapter(String::class.java, StringAdapter())
                                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                .create()
                            // responseBodyConverter needs a Retrofit argument, and
                            // Retrofit.Builder.build() requires a base URL.
                            val responseBodyConverter = GsonConverterFactory.create(gson).responseBodyConverter(
                                OsnovaResultError::class.java,
                                emptyArray(),
                                Retrofit.Builder()
                                    .baseUrl("https://test.com").build()
                            )

                            // With no error body, let yields null and the elvis fallback below
                            // supplies the error; errorMessage is set in either case.
                            resultError?.errorBody()?.let {
                                responseBodyConverter.convert(it) as OsnovaResultError
                            }.also {
                                errorMessage =
                                    "HttpException: " + (resultError?.raw() as? Response)?.request?.url?.toString()
                            }
                        } catch (e: Exception) {
                            // A body that cannot be parsed is logged at debug level and also falls
                            // through to the fallback.
                            Timber.d(e)
                            null
                        }
                    }
                    is IOException -> {
                        errorMessage = "IOException"
                        // Network read failures get code -1 and a fixed user-facing message.
                        OsnovaResultError().apply {
                            this.error = OsnovaError().apply {
                                this.code = -1
                                info = OsnovaErrorInfo()
                            }
                            message = "Ошибка при получении данных"
                            Timber.e(error, "OsnovaDisposable: onError, type: $errorMessage, code: ${this.error?.code}, message: $message")
                        }
                    }
                    else -> null
                } ?: OsnovaResultError().apply {
                    // Fallback for other exception types, an HttpException without a body, or a
                    // failed parse: code -1 and the exception's localized message.
                    this.error = OsnovaError().apply {
                        this.code = -1
                        info = OsnovaErrorInfo()
                    }
                    message = error.localizedMessage
                    Timber.e(
                        error,
                        "OsnovaDisposable: onError, type: $errorMessage, code: ${this.error?.code}, message: $message"
                    )
                }

                // The second value is the server code if one was parsed, for example (ERROR, 404),
                // or -1 for the synthetic errors.
                viewState().value = Pair(
                    BaseViewModel.State.ERROR,
                    errorBody.error?.code ?: code
                )
            }
        }
    }

    /**
     * Returns the launched Job; execute runs outside the try, so only failures in the update steps
     * reach the catch.
     */
    private fun loadSubsite(siteId: Int) = viewModelScope.launch {
        val result = subsiteUseCase.execute(siteId)
        try {
            // A Failure result leaves the entry and the list unchanged.
            when (result) {
                is Either.Success -> {
                    val subsite = result.value
                    // Only these four values are copied onto the existing subsite object, and
                    // nothing changes if there is no current entry or subsite.
                    currentEntry()?.subsite?.setPlus(subsite.isPlus())
                    currentEntry()?.subsite?.setSubscribed(subsite.isSubscribed())
                    currentEntry()?.subsite?.setSubscribedToNewPosts(subsite.isSubscribedToNewPosts())
                    currentEntry()?.subsite?.setRating(subsite.rating)

                    // Rebuilding is needed because the items were built from the old subsite
                    // flags; the new list is then published.
                    itemsManager.rebuildItems()
                    adapterItems().value = AdapterItems(itemsManager.items(), true)
                }
                is Either.Failure -> Unit
            }
        } catch (e: Exception) {
            Either.Failure(e)
        }
    }
}
