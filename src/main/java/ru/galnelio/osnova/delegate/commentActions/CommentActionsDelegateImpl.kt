/*
 * Carries out comment actions for a comment list: hiding or unhiding a comment's author, peeking
 * at a hidden comment, and removing a comment. All work runs on the injected ioCoroutineScope.
 * Steps that need the user's confirmation are sent out as events on shared flows. The screen's
 * dialog answers come back through onRemoveCommentDialogResult and onBlockUserConfirmDialogResult,
 * and pendingCommentId carries the comment from onHideComment to that answer. After a successful
 * change the local comments DAO is updated, and the optional callback refreshes the list or shows
 * a snackbar.
 */
package ru.galnelio.osnova.delegate.commentActions

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarButtonElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarCountDownTimerElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.delegate.commentActions.model.RemoveCommentWarningData
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.model.entry.CommentActionsDelegateCallback
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.entry.RemoveCommentUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase

class CommentActionsDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioCoroutineScope: CoroutineScope,
    private val auth: Auth,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val commentsRepo: CommentsRepo,
    private val analyticsManager: AnalyticsManager,
    private val removeCommentUseCase: RemoveCommentUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) : CommentActionsDelegate {
    // id комментария, ожидающего подтверждения скрытия
    internal var pendingCommentId: Long? = null

    /**
     * Every use goes through a safe call, so while this is null the list refreshes and callback
     * snackbars are skipped without error.
     */
    var callback: CommentActionsDelegateCallback? = null

    /**
     * Created with no replay and no extra buffer. An event emitted while nothing collects is
     * dropped, and with collectors present emit suspends until each one has received it.
     */
    private val removeWarningFlow = MutableSharedFlow<RemoveCommentWarningData>()
    /**
     * The same flow object behind a read-only type, so outside code can collect but cannot emit.
     * The other two view fields follow the same pattern.
     */
    val removeWarningFlowView = removeWarningFlow as SharedFlow<RemoveCommentWarningData>

    private val snackbarFlow = MutableSharedFlow<SnackbarData>()
    val snackbarFlowView = snackbarFlow as SharedFlow<SnackbarData>

    private val hideConfirmFlow = MutableSharedFlow<Unit>()
    val hideConfirmFlowView = hideConfirmFlow as SharedFlow<Unit>

    override fun removeCommentWarnings(): Flow<RemoveCommentWarningData> = removeWarningFlowView

    override fun snackbars(): Flow<SnackbarData> = snackbarFlowView

    override fun blockUserWarnings(): Flow<Unit> = hideConfirmFlowView

    @Suppress("MemberVisibilityCanBePrivate")
    fun emitRemoveCommentWarningDialogData(
        commentId: Long,
        isWithThread: Boolean,
        title: Int,
        message: Int
    ) {
        // Only the title and message resource ids vary per call. The remove and cancel button
        // labels are fixed, and commentId and isWithThread travel in the event so the dialog
        // result can be matched back to the comment.
        ioCoroutineScope.launch {
            removeWarningFlow.emit(
                RemoveCommentWarningData(
                    commentId = commentId,
                    warningDialogData = WarningDialog.Data(
                        titleRes = title,
                        message = Text.Resource(message),
                        positiveTextRes = R.string.common_history_remove,
                        negativeTextRes = R.string.common_dialog_cancel
                    ),
                    isWithThread = isWithThread
                )
            )
        }
    }

    fun onHideComment(commentId: Long) {
        ioCoroutineScope.launch {
            // A logged-out user gets only navigationEventBus.close(). No state is stored and no
            // event is emitted.
            if (!auth.isLoggedIn) {
                navigationEventBus.close()
                return@launch
            }

            // Stored before branching because the block-user confirmation result carries no id and
            // reads it back from this field.
            pendingCommentId = commentId
            // A comment missing from the DAO counts as not ignored, so it takes the confirmation
            // path.
            val isIgnored = commentsRepo.commentsDao.findComment(commentId)?.isIgnored == true

            // An already ignored comment is unhidden at once without a confirmation. Only hiding
            // asks the user first through hideConfirmFlow.
            if (isIgnored) {
                pendingCommentId?.let { handleHideComment(it, needNotifyCallback = true) }
            } else {
                hideConfirmFlow.emit(Unit)
            }
        }
    }

    fun onPeekComment(commentId: Long) {
        ioCoroutineScope.launch {
            // Marks the comment as peeked in the DAO before refreshing, so the refreshed list
            // reads the new flag.
            commentsRepo.commentsDao.updateCommentPeek(commentId, true)
            callback?.refreshCommentList()
        }
    }

    override fun onRemoveCommentDialogResult(data: RemoveCommentWarningData, button: WarningDialog.Button) {
        when (button) {
            // Only the positive button starts removal. Cancel leaves everything unchanged.
            WarningDialog.Button.POSITIVE -> removeComment(data)
            WarningDialog.Button.NEGATIVE -> Unit
        }
    }

    override fun onBlockUserConfirmDialogResult(button: WarningDialog.Button) {
        when (button) {
            WarningDialog.Button.POSITIVE -> {
                // If no hide request has stored an id, a positive answer does nothing.
                pendingCommentId?.let {
                    handleHideComment(commentId = it, needNotifyCallback = true)
                }
            }
            WarningDialog.Button.NEGATIVE -> Unit
        }
    }

    /**
     * Flips the hidden state of the comment's author. The current isIgnored value from the DAO
     * decides the direction: false sends true to subsiteMuteUseCase and true sends false.
     */
    internal fun handleHideComment(commentId: Long, needNotifyCallback: Boolean) {
        ioCoroutineScope.launch {
            val comment = commentsRepo.commentsDao.findComment(commentId)
            val isIgnored = comment?.isIgnored == true
            // A comment missing from the DAO has a null authorId, which is passed through
            // intOrZero.
            val authorId = comment?.authorId.intOrZero()
            // The event is chosen before the request, and it is logged at the end whether the
            // request succeeds or fails.
            val analyticsEvent = if (isIgnored) AnalyticsEvent.Comment.More.UnignoreTap else
                AnalyticsEvent.Comment.More.IgnoreTap

            when (val result = subsiteMuteUseCase(
                SubsiteMuteUseCase.Params(authorId, !isIgnored)
            )) {
                is ru.galnelio.osnova.Either.Success -> {
                    result.value

                    // A newly hidden author gets a long snackbar with a countdown, a message and
                    // an undo button. Its listener holds this delegate. The snackbar goes to
                    // snackbarFlow whatever needNotifyCallback says.
                    if (!isIgnored) {
                        snackbarFlow.emit(
                            SnackbarData(
                                listOf(
                                    SnackbarCountDownTimerElement(
                                        SnackbarCountDownTimerElement.Data()
                                    ),
                                    SnackbarTextElement(
                                        SnackbarTextElement.Data(Text.Resource(R.string.comment_hide_message))
                                    ),
                                    SnackbarButtonElement(
                                        SnackbarButtonElement.Data(
                                            Text.Resource(R.string.comment_hide_undo),
                                            Color.Raw(dynamicColors.getPrototype(ColorResources.Variants.DARK).getUiActiveColor()),
                                            listener = HideCommentClickListener(this@CommentActionsDelegateImpl)
                                        )
                                    )
                                ),
                                duration = CustomSnackbarDuration.Long
                            )
                        )
                    } else {
                        // Both callers in this class pass true, so the unhide message is shown
                        // whenever a callback is set.
                        if (needNotifyCallback) {
                            callback?.showSnackbar(
                                context.createSnackbarItems(
                                    Text.Resource(R.string.comment_unhide_message),
                                    R.drawable.ic_unpin_16
                                ).filterNotNull()
                            )
                        }
                    }

                    // Local rows change only after the server call succeeds. Every comment by this
                    // author loses its peek flag and takes the new ignore state, and then the list
                    // is refreshed.
                    commentsRepo.commentsDao.updateCommentByAuthorPeek(authorId, false)
                    commentsRepo.commentsDao.commentByAuthorIgnore(authorId, !isIgnored)
                    callback?.refreshCommentList()
                }
                is ru.galnelio.osnova.Either.Failure -> {
                    // On failure the DAO is left untouched and an error snackbar is built from the
                    // exception, with snackbar_unknownError as the fallback text.
                    callback?.showSnackbar(
                        result.exception.convertToSnackbarData(
                            context,
                            R.string.snackbar_unknownError
                        ).elements
                    )
                }
            }

            analyticsManager.logAnalyticsEvent(analyticsEvent)
        }
    }

    private fun removeComment(data: RemoveCommentWarningData) {
        ioCoroutineScope.launch {
            var either = removeCommentUseCase(
                RemoveCommentUseCase.Params(
                    withThread = data.isWithThread,
                    commentId = data.commentId
                )
            )
            // Refreshing after a successful removal sits inside try. If the refresh throws, either
            // becomes a Failure and the next block reports it with a snackbar.
            try {
                when (either) {
                    is Either.Success -> callback?.refreshCommentList()
                    is Either.Failure -> Unit
                }
            } catch (e: Exception) {
                either = Either.Failure(e)
            }
            // Shows the error snackbar for a failed removal or a failed refresh. Any exception
            // thrown while building or showing it is caught here, so it does not escape the
            // coroutine.
            try {
                when (either) {
                    is Either.Success -> Unit
                    is Either.Failure -> callback?.showSnackbar(either.exception.convertToSnackbarData(
                        context,
                        R.string.snackbar_unknownError
                    ).elements)
                }
            } catch (e: Exception) {
                Either.Failure(e)
            }
        }
    }
}
