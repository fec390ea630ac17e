/*
 * Runs the entry screen's user actions in viewModelScope and reports their outcomes through
 * live-data events and a flow. The actions are age approval, clearing new-comment marks, reporting
 * an entry and voting on a comment. Blocking work is moved to Dispatchers.IO, while state and
 * event updates stay on the main dispatcher. Failing requests end in handleRequestError, which
 * turns any Throwable into an OsnovaResultError and posts one message. Each lateinit field must be
 * assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package ru.galnelio.osnova.mvvm.model

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.ktx.sendEvent
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.comment.CommentReportUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryReportUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.widget.CustomWebView

import timber.log.Timber

class EntryModel(app: Application) : BaseViewModel(app) {
    private lateinit var itemsManager: ItemsManager

    private lateinit var tags: List<String>
    private lateinit var settings: CustomWebView.Settings

    private lateinit var action: Action
    private var hasAutoOpen: Boolean = false

    private lateinit var url: String

    private lateinit var voteCommentUseCase: CommentVoteUseCase
    private lateinit var commentReportUseCase: CommentReportUseCase
    private lateinit var subsiteSubscribeUseCase: SubsiteSubscribeUseCase

    private lateinit var commentsSorting: CommentsSorting

    companion object

    /**
     * Age approval has three ordered steps: the adulthood check, then approveAgeAction, then the
     * local flag and the event. An exception from either IO step jumps to handleRequestError, so
     * the flag is not set and no event fires.
     */
    fun onApproveAge() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val isAdult = withContext(Dispatchers.IO) {
                    checkIsAdult()
                }
                // Comparing with true means a null result counts the same as false, and nothing
                // further happens.
                if (isAdult == true) {
                    withContext(Dispatchers.IO) {
                        approveAgeAction()
                    }
                    // The subsite flag is set only after the approval call has returned without
                    // throwing.
                    auth.subsite()?.setAgeApproved(true)

                    ageApprovedLiveData().sendEvent(true)
                }
            } catch (e: Throwable) {
                handleRequestError(e)
            }
        }
    }

    // Builds an OsnovaResultError from the failure (parsing the HTTP error body when possible) and posts its message.
    private fun handleRequestError(error: Throwable) {

            val throwable = error
            var type = "Unknown"

            // The when is an expression. Each branch yields either a parsed error or null, and a
            // null falls through to the default error built below.
            when (throwable) {
                is HttpException -> {
                    try {
                        val resultError = throwable.response()
                        // This Gson instance decodes the HTTP error body into an
                        // OsnovaResultError, using the type adapters registered on it.
                        val retrofit = GsonBuilder()
                            .registerTypeAdapter(String::class.java, StringAdapter())
                            .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                            .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                            .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                            .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                            .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                            .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                            .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                            .create()
                        // The converter is built from a Retrofit instance because
                        // responseBodyConverter takes one as an argument.
                        val converter = GsonConverterFactory.create(retrofit)
                            .responseBodyConverter(
                                OsnovaResultError::class.java, emptyArray(),
                                Retrofit.Builder().baseUrl("https://test.com").build()
                            ) as Converter<ResponseBody, *>

                        // A missing response or error body gives null here. That null leads to the
                        // fallback error built from the exception's localizedMessage.
                        val result = resultError?.errorBody()?.let { converter.convert(it) as OsnovaResultError }

                        // The request URL is kept only in the type string used for logging.
                        val body = resultError?.raw()?.request()?.url()
                        type = "HttpException: $body"

                        result
                    } catch (e: Exception) {
                        throwable.let {
                            Timber.d(e)
                        }
                        null
                    }
                }
                is IOException -> {
                    type = "IOException"

                    // Network I/O failures get code -1 and a fixed message. This branch logs its
                    // own error, and the fallback below does not run because the value is
                    // non-null.
                    OsnovaResultError().apply {
                        val osnovaError = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                        message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        this.error = osnovaError
                    }.also {
                        Timber.e(
                            error,
                            "OsnovaDisposable: onError, type: ${"IOException"}, code: ${it.error?.code}, message: ${it.message}"
                        )
                    }
                }
                else -> null
            }.let {
                    // The fallback covers exceptions that are neither HTTP nor I/O, and HTTP
                    // errors whose body could not be parsed. Its message comes from
                    // localizedMessage, which may be null.
                    it ?: OsnovaResultError().apply {
                        val osnovaError = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                        message = error.localizedMessage
                        this.error = osnovaError
                    }.also {
                            Timber.e(
                                error,
                                "OsnovaDisposable: onError, type: $type, code: ${it.error?.code}, message: ${it.message}"
                            )
                        }
                }
                .also {
                    // When the error has no message, the generic string resource is posted
                    // instead. For example, an HttpException whose parsed body carries no message
                    // shows R.string.error_while_request.
                    messageLiveData().sendEvent(it.message ?: R.string.error_while_request)
                }
    }

    /**
     * Clearing the ids first makes the emitted size 0 and the flag false. Because of that,
     * newCount works out to the full comment count: 40 comments with 5 new gives 40 - 0 = 40 seen.
     */
    fun onClearNewComments() = viewModelScope.launch(Dispatchers.Main) {
        try {
            newCommentIds().clear()
            newCommentsFlow().emit(Pair(newCommentIds().size, false))

            // An entry with no counters is treated as having 0 comments.
            val count = currentEntry()?.counters()?.comments ?: 0
            val newCount = count - newCommentIds().size
            currentEntry()?.commentsSeenCount()?.count = newCount
            updateNewCommentsCount(newCount)
            currentEntry()?.let { entry ->
                entryLiveData().m(entry)
            }

            // Exceptions anywhere in this sequence are only logged, so any steps before the
            // failure stay applied.
            updateComments()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * A successful report posts a confirmation message. A failure goes through the same error
     * handling as the other requests.
     */
    fun entryReport(complaintType: Int, entryId: Int) = viewModelScope.launch {
        when (val either = reportUseCase.invoke(EntryReportUseCase.Params(complaintType, entryId))) {
            is Either.Success -> {
                messageLiveData().sendEvent(R.string.message_spam_notify_success)
            }
            is Either.Failure -> {
                handleRequestError(either.error)
            }
        }
    }

    /**
     * The isRepost flag chooses the call: true routes to removeRepost, false to createRepost, and
     * both receive commentId and currentVote unchanged.
     */
    fun voteComment(commentId: Int, currentVote: Int, isRepost: Boolean) {
        if (isRepost) {
            removeRepost(commentId, currentVote)
        } else {
            createRepost(commentId, currentVote)
        }
    }
}
