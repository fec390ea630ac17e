/*
 * Contract for comment voting: the delegate emits the comment with its vote state and click
 * points, accepts vote updates and menu requests, and reports results through Callback.
 */
package ru.galnelio.osnova.delegate.commentLike

import android.graphics.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.util.LikeHelper

interface CommentVoteDelegate {
    val commentDataFlow: Flow<CommentData>
    val clickPointFlow: Flow<Point>

    /**
     * As a member extension, bind needs the delegate as both receivers, for example called inside
     * with(delegate).
     */
    fun CommentVoteDelegate.bind(
        scope: CoroutineScope,
        callback: Callback
    )

    fun updateVoteState(commentId: Long, voteState: LikeHelper.VoteState)

    fun showMenuAt(commentData: CommentData, point: Point)

    interface Callback {
        suspend fun onNavigate(screenData: ScreenData)
        suspend fun onCommentUpdated(comment: CommentPOJO)
        suspend fun onFinished()
        // Receives the snackbar elements to show as one list.
        suspend fun onSnackbar(elements: List<SnackbarElement<*>>)
    }

    data class CommentData(
        val comment: CommentPOJO,
        val voteState: LikeHelper.VoteState
    )
}
