/*
 * Wires a comment vote delegate into a fragment's view lifecycle: each emitted comment is located
 * on screen by its id to open the delegate's menu there, and each emitted click point triggers
 * confetti.
 */
package ru.galnelio.osnova.delegate.commentLike.ktx

import android.graphics.Point
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.commentLike.CommentVoteDelegate

fun Fragment.setupCommentVoteDelegate(
    commentVoteDelegate: CommentVoteDelegate,
    getCommentPosition: ((Int) -> Point),
    onShowKonfetti: ((Point) -> Unit),
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Both collectors run only while the view is at least STARTED, are cancelled on stop and
        // restart on the next start.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                commentVoteDelegate.commentDataFlow.collect {
                    val clickPoint = getCommentPosition(it.comment.id.toInt())
                    commentVoteDelegate.showMenuAt(it, clickPoint)
                }
            }

            launch {
                commentVoteDelegate.clickPointFlow.collect { onShowKonfetti(it) }
            }
        }
    }
}
