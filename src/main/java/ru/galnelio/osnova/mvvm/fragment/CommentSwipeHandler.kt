/*
 * Turns a swipe on a comment into a vote through the fragment, passing the stored list position
 * and pair and a fixed true flag.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.CommentPOJO

internal class CommentSwipeHandler(
    private val fragment: EntryFragment,
    private val position: Int,
    private val pair: Pair<Int, Int>
) : (CommentPOJO) -> Unit {

    override operator fun invoke(comment: CommentPOJO) {
        fragment.voteCommentOf(comment, position, true, pair)
    }
}
