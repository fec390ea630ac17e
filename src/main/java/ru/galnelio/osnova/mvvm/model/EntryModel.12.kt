/*
 * Holds the state of one entry screen as a view model: the entry, a pending scroll action with its
 * target comment position, and an ItemsManager that builds the adapter list. When a comment is
 * posted, onNewComment runs its storage and loading steps one after another on the IO dispatcher,
 * then rebuilds the items, posts them with a scroll-to-created-comment action and notifies
 * observers. scrollToAction consumes the pending action by resolving a list position through
 * ItemsManager, and every path through it resets the action and target afterwards.
 * entryRepostClick turns a failed use-case result into an OsnovaResultError and sends its message
 * as an error event. playEntryAudio toggles playback when the entry's audio is already the current
 * media, and otherwise starts it from its URI.
 */
package ru.galnelio.osnova.mvvm.model

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.lifecycle.MutableLiveData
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
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.ktx.sendEvent
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.CommentOld
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

/**
 * View model for a single entry; musicConnection is where playEntryAudio reads the playback state
 * and now-playing metadata.
 */
class EntryModel(
    private val settings: CustomWebView.Settings,
    private val url: String,
    private val autoOpen: Boolean,
    private val commentId: Int?,
    private val tags: List<String>,
    private val networkManager: NetworkManager,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val osnovaConfiguration: OsnovaConfiguration,
    private val musicConnection: MusicConnection) :
        BaseViewModel() {

    companion object {}

    /**
     * playEntryAudio uses this before entryPOJO when picking the entry whose audio to play.
     */
    private var entry: EntryPOJO? = null

    private var hasAutoOpen = false

    /**
     * One-shot events carrying an adapter position; scrollToAction sends only non-zero positions.
     */
    private val scrollEvent: MutableLiveData<LiveDataEvent<Int>> = MutableLiveData()

    /**
     * Owns the comments, their loading state and the web view item, and builds the list that is
     * posted to the adapter.
     */
    private val itemsManager: ItemsManager = ItemsManager()

    /**
     * The Int value, not the enum itself, is what travels in AdapterItems.action and in
     * scrollToAction's parameter, so comparisons go through getValue.
     */
    enum class Action(private val value: Int) {
        NONE(0),
        SCROLL_TO_COMMENT(1),
        SCROLL_TO_COMMENTS(2),
        SCROLL_TO_NEW_COMMENT(3),
        SCROLL_TO_CREATED_COMMENT(4);

        fun getValue() = value
    }

    /**
     * scrollToAction checks for LOADING so that it drops a pending comment scroll while comments
     * are loading.
     */
    private enum class CommentsState {
        NORMAL,
        LOADING,
        ERROR,
        ERROR_NOT_AUTHORIZED,
        ERROR_HAVE_NOT_ACCESS,
        ERROR_TOO_MANY_REQUESTS
    }

    /**
     * The pending scroll request; scrollToAction resets it to NONE and the target to 0 on every
     * path.
     */
    private var action = Action.NONE
    private var initialCommentPosition: Int = 0

    /**
     * The steps run strictly in order: store the comment, read the count, write it back, then
     * reload the comments. Any Throwable is logged and skips the remaining steps, so no items are
     * posted and no event is sent.
     */
    fun onNewComment(comment: CommentOld) = viewModelScope.launch(Dispatchers.Main) {
        try {
            withContext(Dispatchers.IO) {
                addCommentToEntry(comment)
            }
            val commentsCount = withContext(Dispatchers.IO) {
                getCommentsCount()
            }
            withContext(Dispatchers.IO) {
                updateCommentsCount(commentsCount)
            }
            // Updating the in-memory counter lets the entryPOJO posted below carry the new count.
            entryPOJO?.counters?.comments = commentsCount
            // Called before the items are posted, so the target is in place when the view reacts
            // to SCROLL_TO_CREATED_COMMENT.
            setInitialCommentPosition(comment.id)
            val comments = withContext(Dispatchers.IO) {
                loadComments()
            }
            itemsManager.setComments(comments)
            // The posted action value is 4, which scrollToAction later resolves through
            // getPosition(initialCommentPosition).
            _adapterItemsLiveData.postValue(AdapterItems(
                itemsManager.buildItems(),
                true,
                action = Action.SCROLL_TO_CREATED_COMMENT.getValue()))
            commentAddedEvent.sendEvent(true)
            entryPOJO?.let { entryPOJOLiveData.postValue(it) }
            onCommentsUpdated()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * On success, a non-null first value of the pair is cast to Int and passed to voteComment. A
     * null first value emits the position to commentsCountFlow instead. A failure is turned into a
     * message for errorLiveData.
     */
    fun entryRepostClick(position: Int) = viewModelScope.launch {
        when (val result = repostSubsitesUseCase.run(position)) {
            is Either.Success -> {
                val pair = result.value
                if (pair.first != null) {
                    voteComment(position, pair.first as Int, pair.second)
                } else {
                    commentsCountFlow.emit(position)
                }
            }
            is Either.Failure -> {
                val error = result.value
                val liveData = errorLiveData
                var type = "Unknown"
                var resultError: OsnovaResultError? = null
                // Parse the server's error body, falling back to a generic error
                if (error is HttpException) {
                    try {
                        val response = error.response()
                        // The converter parses the error body into OsnovaResultError; the Retrofit
                        // argument only satisfies the responseBodyConverter signature.
                        val converter = GsonConverterFactory.create(
                            GsonBuilder()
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
                        ).responseBodyConverter(
                            OsnovaResultError::class.java,
                            emptyArray(),
                            Retrofit.Builder().baseUrl("https://test.com").build()
                        ) as Converter<ResponseBody, *>
                        // Stays null when there is no response or error body. A parse exception is
                        // caught below and also leaves it null, so the fallback handles it.
                        resultError = response?.errorBody()?.let {
                            converter.convert(it) as OsnovaResultError
                        }
                        // Adds the request URL to the type string, which is used only in the
                        // fallback log line.
                        val url = (response?.raw() as? okhttp3.Response)?.request()?.url()
                        type = "HttpException: " + url
                    } catch (exception: Exception) {
                        Timber.d(exception)
                    }
                } else if (error is IOException) {
                    type = "IOException"
                    resultError = OsnovaResultError()
                    val osnovaError = OsnovaError()
                    osnovaError.code = -1
                    osnovaError.info = OsnovaErrorInfo()
                    resultError.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                    resultError.error = osnovaError
                    Timber.e(error, "OsnovaDisposable: onError, type: IOException, code: ${resultError.error?.code}, message: ${resultError.message}")
                }
                // The fallback covers an HttpException whose body could not be parsed and any
                // other Throwable; for the latter, type stays "Unknown".
                if (resultError == null) {
                    resultError = OsnovaResultError()
                    val osnovaError = OsnovaError()
                    osnovaError.code = -1
                    osnovaError.info = OsnovaErrorInfo()
                    resultError.message = error.localizedMessage
                    resultError.error = osnovaError
                    Timber.e(error, "OsnovaDisposable: onError, type: $type, code: ${resultError.error?.code}, message: ${resultError.message}")
                }
                val message = resultError.message
                // A null message sends the string resource id instead, so observers receive either
                // a String or an Int.
                liveData.sendEvent(message ?: R.string.error_while_request)
            }
        }
    }

    /**
     * Does nothing when no view holder is bound to the web view item.
     */
    fun pauseWebView() {
        itemsManager.webViewItem.currentViewHolder?.onPause()
    }

    /**
     * SCROLL_TO_COMMENTS is handled before the loading check, so it is served even while comments
     * load. For example, action 2 with getPosition(-4) returning 7 sends 7. A result of 0 counts
     * as not found, and no event is sent.
     */
    fun scrollToAction(action: Int) {
        if (action == Action.SCROLL_TO_COMMENTS.getValue()) {
            itemsManager.getPosition(-4)
                    .takeIf { it != 0 }
                    ?.let { scrollEvent.sendEvent(it) }
            this.action = Action.NONE
            initialCommentPosition = 0
            return
        }

        // A comment position cannot be resolved while loading, so the request is dropped rather
        // than kept.
        if (itemsManager.state == CommentsState.LOADING) {
            this.action = Action.NONE
            initialCommentPosition = 0
            return
        }

        // The else branch only evaluates a value and discards it, so an unknown action just falls
        // through to the reset.
        when (action) {
            Action.SCROLL_TO_COMMENT.getValue(),
            Action.SCROLL_TO_NEW_COMMENT.getValue(),
            Action.SCROLL_TO_CREATED_COMMENT.getValue() -> {
                itemsManager.getPosition(initialCommentPosition)
                        .takeIf { it != 0 }
                        ?.let { scrollEvent.sendEvent(it) }
            }
            else -> Action.NONE.getValue()
        }

        this.action = Action.NONE
        initialCommentPosition = 0
    }

    fun playEntryAudio() {
        // Returns quietly when neither entry is available.
        val e = entry ?: entryPOJO ?: return
        val mediaId = LeonardoOsnova.getMediaId(e.audioUrl)

        // The toggle applies only when a session is buffering, playing or paused and its
        // now-playing media id equals this entry's.
        musicConnection.getPlaybackState().value?.let { playbackState ->
            if (playbackState.state == STATE_BUFFERING
                || playbackState.state == STATE_PLAYING
                || playbackState.state == STATE_PAUSED
            ) {
                val metadata = musicConnection.getNowPlaying().value

                if (mediaId == metadata?.getString(METADATA_KEY_MEDIA_ID)) {
                    // The state is read again here; if it has become null, nothing happens.
                    val stateNow = musicConnection.getPlaybackState().value ?: return

                    if (stateNow.state == STATE_BUFFERING || stateNow.state == STATE_PLAYING) {
                        connection.getTransportControls().pause()
                    } else if (stateNow.actions and PlaybackStateCompat.ACTION_PLAY != 0L
                        || stateNow.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L
                        && stateNow.state == STATE_PAUSED) {
                        connection.getTransportControls().play()
                    }

                    // Returning here keeps a toggle from also restarting playback from the URI.
                    return
                }
            }
        }

        // These emissions happen even when mediaId is null, because the null check comes after
        // them.
        viewModelScope.launch {
            connection.getRequestInfoUrl().emit(mediaId)
            connection.getCommentsCount().emit(e.id)
        }
        val source = musicConnection.getMusicSource()
        // A null mediaId stops before the source is configured and before playback is requested.
        if (mediaId == null) return
        // The source gets the entry's subsite, title and audio URL before playFromUri is called
        // with that same URL.
        source.setupSubsiteId(
            mediaId,
            e.subsiteId,
            e.title,
            e.subsite?.name,
            e.audioUrl.toString())
        musicConnection.getTransportControls().playFromUri(
            Uri.parse(e.audioUrl.toString()),
            null
        )
    }
}
