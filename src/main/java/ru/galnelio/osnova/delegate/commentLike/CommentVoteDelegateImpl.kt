/*
 * Handles voting on a comment in two steps. updateVoteState checks the stored comment and the
 * user's login, then publishes the comment with the requested vote on commentDataFlow and logs a
 * tap event. showMenuAt sends the resulting vote, writes the returned likes back into the comment
 * and reports through the callback. Every coroutine is launched on the nullable scope, so neither
 * call does anything until bind has run. Failures become an OsnovaResultError whose message is
 * shown as a snackbar.
 */
package ru.galnelio.osnova.delegate.commentLike

import android.content.Context
import android.graphics.Point
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.createTextFromRes
import ru.galnelio.core_utils.text.createTextFromString
import ru.galnelio.dtf.R
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.delegate.commentLike.ktx.getVoteSign
import ru.galnelio.osnova.mapper.embeds.CommentLikesMapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.Likes
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.util.LikeHelper

class CommentVoteDelegateImpl @Inject constructor(
    private val context: Context,
    private val auth: Auth,
    private val commentsRepo: CommentsRepo,
    private val analyticsManager: AnalyticsManager,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val commentLikesMapper: CommentLikesMapper
) : CommentVoteDelegate {
    /**
     * Both stay null until bind and are only reached through safe calls, so calls made before bind
     * are silently dropped.
     */
    private var callback: CommentVoteDelegate.Callback? = null
    private var scope: CoroutineScope? = null

    /**
     * Has no replay and no buffer: emit drops the value when nothing is collecting, and otherwise
     * suspends until every collector has taken it.
     */
    private val commentDataSharedFlow = MutableSharedFlow<CommentVoteDelegate.CommentData>()
    override val commentDataFlow: Flow<CommentVoteDelegate.CommentData> = commentDataSharedFlow

    private val pointSharedFlow = MutableSharedFlow<Point>()
    override val clickPointFlow: Flow<Point> = pointSharedFlow

    override fun updateVoteState(commentId: Long, voteState: LikeHelper.VoteState) {
        scope?.launch(Dispatchers.Main) {
            // The lookup runs on IO. A null result ends the coroutine with no navigation, snackbar
            // or event, so a missing comment never reaches the auth check below.
            val dbComment = withContext(Dispatchers.IO) {
                commentsRepo.getComment(commentId)
            } ?: return@launch

            // проверяем, авторизован ли юзер
            if (!auth.isAuthorized()) {
                // если нет, то предлагаем авторизоваться
                callback?.onNavigate(
                    ScreenData.ByNavDirections(
                        GraphsDirections.auth()
                    )
                )
                return@launch
            }

            // если коммент удалённый, выводим сообщение об ошибке
            if (dbComment.isDeleted == true) {
                val list = context.createSnackbarItems(
                    createTextFromRes(R.string.error_like_deleted_comment)
                )
                callback?.onSnackbar(list)
                return@launch
            }

            // Reaching this point needs an authorized user and a comment whose isDeleted is false
            // or null, since only true blocks the vote.
            val data = CommentVoteDelegate.CommentData(dbComment, voteState)

            commentDataSharedFlow.emit(data)

            // Only a negative sign counts as a dislike; a zero or positive sign is logged as a
            // like tap. The event is logged after emit, which may first wait for collectors.
            val s = if (voteState.getVoteSign() < 0) { // дизлайк
                "comments_dislike_tap"
            } else {
                "comments_like_tap"
            }
            analyticsManager.logEvent(s)
        }
    }

    /**
     * Declared as an extension on CommentVoteDelegate, so the this@ qualifier is needed to reach
     * this object's fields rather than the receiver's. Calling it again replaces both values.
     */
    override fun CommentVoteDelegate.bind(scope: CoroutineScope, callback: CommentVoteDelegate.Callback) {
        this@CommentVoteDelegateImpl.callback = callback
        this@CommentVoteDelegateImpl.scope = scope
    }

    override fun showMenuAt(
        commentData: CommentVoteDelegate.CommentData,
        position: Point
    ) {
        // Unlike updateVoteState, this does not force Dispatchers.Main, so it runs on the scope's
        // own dispatcher.
        scope?.launch {
            val comment = commentData.comment
            val voteSign = commentData.voteState.getVoteSign()
            // Toggles the vote: if the current isLiked already equals the requested sign, the vote
            // becomes 0, otherwise it becomes the sign. Example: isLiked 1 and a like tap (sign 1)
            // gives 0; isLiked -1 and a like tap gives 1. Missing likes give zero counters and a
            // null isLiked, which never equals the sign.
            val newLikes = Likes(
                comment.likes?.counterLikes ?: 0,
                comment.likes?.counterDislikes ?: 0,
                if (comment.likes?.isLiked == voteSign) {
                    0
                } else {
                    voteSign
                },
                comment.likes?.isHidden ?: false
            )
            // Only the comment id and the new isLiked value are sent; the copied counters and
            // hidden flag are not passed.
            val voteResult = commentVoteUseCase.execute(params = CommentVoteUseCase.Params(comment.id, newLikes.isLiked))
            when (voteResult) {
                is Either.Success -> {
                    val votedLikes = voteResult.value
                    // Mutates the comment object held by commentData in place; commentsRepo is not
                    // updated here.
                    comment.likes = commentLikesMapper.convert(votedLikes)

                    // The click point is emitted only for a new like on a comment whose
                    // hasLikeEffect is true; null counts as false.
                    if (newLikes.isLiked == 1 && comment.hasLikeEffect == true) {
                        pointSharedFlow.emit(position)
                    }

                    // onFinished fires only when a like is set, and always before
                    // onCommentUpdated.
                    if (newLikes.isLiked == 1) {
                        callback?.onFinished()
                    }

                    callback?.onCommentUpdated(comment)
                }
                is Either.Failure -> {
                    val throwable: Throwable = voteResult.exception
                    // HttpException bodies are parsed as OsnovaResultError, IOException gets a
                    // fixed message with code -1, and every other throwable falls to the run block
                    // below.
                    val errorResult: OsnovaResultError = when (throwable) {
                        is retrofit2.HttpException -> {
                            // runCatching turns any parsing exception into null, which also sends
                            // the flow to the generic error in the run block.
                            runCatching {
                                val errorBody = throwable.response()
                                val gson = GsonBuilder()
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

                                // Retrofit.Builder needs a base URL to build. This instance is
                                // only passed to responseBodyConverter, and no request is made
                                // with it.
                                val retrofit = Retrofit.Builder()
                                    .baseUrl("https://test.com")
                                    .build()

                                val converter =
                                    GsonConverterFactory.create(gson).responseBodyConverter(
                                        OsnovaResultError::class.java,
                                        arrayOfNulls(0),
                                        retrofit
                                    ) as Converter<ResponseBody, *>

                                val requestPath = errorBody?.raw()?.request?.url.toString()
                                val errorBodyResponse: ResponseBody? = errorBody?.errorBody()
                                // A missing error body yields null, which also falls back to the
                                // run block.
                                errorBodyResponse?.let { type -> converter.convert(type) as OsnovaResultError }
                            }.getOrNull()
                        }

                        is java.io.IOException -> OsnovaResultError().apply {
                            message = "Ошибка при получении данных"
                            OsnovaError().let {
                                it.code = -1
                                it.info = OsnovaErrorInfo()
                                error = it
                            }
                        }
                        else -> null
                    } ?: run {
                        val error = OsnovaResultError()
                        // localizedMessage can be null, in which case the snackbar below uses the
                        // generic resource string.
                        error.message = throwable.localizedMessage
                        error.error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                        error
                    }

                    val msg = errorResult.message
                    // A server-supplied message is shown verbatim; only a null message switches to
                    // error_while_request.
                    val list = if (msg != null) {
                        context.createSnackbarItems(createTextFromString(msg))
                    } else {
                        context.createSnackbarItems(createTextFromRes(R.string.error_while_request))
                    }

                    callback?.onSnackbar(list)
                }
            }
        }
    }
}
