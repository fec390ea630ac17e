/*
 * Post-processes a freshly loaded comment list, then refreshes what itemsManager shows for the
 * entry. One indexed pass marks repeated pinned comments, flags comments that have replies,
 * collects comments newer than the last view into seenCommentIds, commits each root thread's
 * expand state and stores each comment's position. After the pass, pins without a repeated copy
 * lose pinnedTop. The comment count is then refreshed from commentsRepo and passed to entriesRepo,
 * and itemsManager gets the NORMAL state and the repository's comments. A null or empty list skips
 * only the pass.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.sdk.model.Comment

private suspend fun EntryModel.loadCommentsBlock(
    fullComments: ArrayList<Comment>?
) {
    fullComments?.let { comments ->
        if (comments.isNotEmpty()) {
            val openThread = preferenceStorage.l()
            // Cleared first so only comments from this list are collected.
            seenCommentIds.clear()

            val pinnedTop = hashMapOf<Int, Int>()
            val pinnedBottom = hashMapOf<Int, Int>()
            // parentPosition counts replies seen under the current root, and shouldExpand is reset
            // to true at each root.
            var parentPosition = 0
            var parentId = -1 // То есть, вообще нет parent-а:_(
            var parentIsDonated = false
            var shouldExpand = true

            /**
             * Цикл по комментам: закреплённые, ветки, новые комменты, состояние веток,
             * сохранить позицию коммента в списке.
             */
            comments.forEachIndexed { currentPosition, comment ->

                // the first occurrence of a pinned comment stays on top, a repeated one is marked as pinned bottom
                if (comment.isPinned) {
                    if (pinnedTop.containsKey(comment.id) && pinnedTop[comment.id] == currentPosition) {
                        comment.pinnedTop = true
                        pinnedTop[comment.id] = currentPosition
                    } else if (pinnedTop.containsKey(comment.id)) {
                        // The position of a repeated pinned id is recorded so the later cleanup
                        // keeps its first copy marked as pinned top.
                        comment.also {
                            it.pinnedBottom = true
                            pinnedBottom[it.id] = currentPosition
                        }
                    } else {
                        comment.pinnedTop = true
                        pinnedTop[comment.id] = currentPosition
                    }
                }

                comment.replyTo.let { replyTo ->
                    if (replyTo != 0) {
                        // Only the first comment with the replied-to id is flagged.
                        comments.find {
                            it.id == replyTo
                        }?.hasBranch = true
                    }
                }

                /** Если позиция нулевая и нужно скроллиться к новому — делаем это */
                if (action == EntryModel.Action.SCROLL_TO_NEW_COMMENT && position == 0) {
                    // With no last-view date, the Long.MAX_VALUE fallback rules out every comment
                    // dated below it.
                    comments.firstOrNull {
                        it.date >= (entryPojo?.h()?.date ?: Long.MAX_VALUE) && !it.isDeleted
                    }?.let {
                        scrollToPosition(it.id)
                    }
                }

                val commentDate = comment.date
                // A missing date becomes 0, and 0 turns off seen tracking in the next check.
                val lastViewDate = entryPojo?.h()?.date ?: 0

                if (lastViewDate != 0L && commentDate >= lastViewDate && !comment.isDeleted) {
                    seenCommentIds.add(comment.id)
                }

                // A thread's state is committed when the next root arrives or the list ends, and it
                // applies to the current parentId.
                if (comment.level == 0 || currentPosition == comments.size - 1) {
                    if (openThread || parentIsDonated) { // a donated thread is handled even when threads are not opened by default
                        // Example: a root followed by 3 replies, then a new root, commits
                        // parentPosition 3, which is at most 10, so shouldExpand becomes false. A
                        // donated root under HOTNESS stays expanded.
                        if (parentIsDonated && commentsSorting == CommentsSorting.HOTNESS) {
                            shouldExpand = true
                        } else if (parentPosition <= 10) {
                            shouldExpand = false
                        }
                        // parentId stays -1 until the first root. When the last comment is itself
                        // a root, this commit covers the previous root and the last root gets
                        // none.
                        if (parentId != -1) {
                            itemsManager.updateCommentState(parentId, shouldExpand)
                        }
                    }
                }

                // The root bookkeeping runs after the commit so that the commit still sees the
                // previous thread.
                if (comment.level == 0) {
                    parentId = comment.id
                    parentIsDonated = (comment.donate?.count ?: 0) > 0
                    parentPosition = 0
                    shouldExpand = true
                } else {
                    parentPosition++
                }

                comment.position = currentPosition
            }
            // Pinned ids that appear only once lose pinnedTop.
            pinnedTop.forEach {
                if (!pinnedBottom.containsKey(it.key)) {
                    comments.find { comment ->
                        comment.id == it.key
                    }?.pinnedTop = false
                }
            }

            // markCommentsSeen receives the whole list, not just seenCommentIds.
            commentsRepo.i {
                markCommentsSeen(comments)
            }
        }
    }

    // Runs even for a null or empty list, so the count and the items are refreshed on every call.
    entryPojo?.i()?.let {
        it.comments = commentsRepo.z(entryKey, false, false)
    }

    entriesRepo.t(entryIdInt, entryPojo?.i()?.comments ?: 0)

    val loadedComments = commentsRepo.w(entryKey)
    // loadingMore is cleared before the state and the comments are set.
    itemsManager.loadingMore = false
    itemsManager.setState(EntryModel.CommentsState.NORMAL)
    itemsManager.setComments(loadedComments)
}
