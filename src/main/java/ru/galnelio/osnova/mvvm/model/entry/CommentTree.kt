/*
 * Turns a flat comment list into trees by matching each replyTo to a parent id, then answers
 * display questions per node: which ancestors are shown, how many replies stay visible, which
 * thread line to draw per depth, and whether a node is hidden or collapsed. Links go both ways,
 * and every derived value is recomputed on each read.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ext.isHiddenAsIgnored

class CommentTree private constructor(
    val comment: CommentPOJO
) {
    var parent: CommentTree? = null
    private val replies = mutableListOf<CommentTree>()

    val visibleReplyCount: Int
        get() = countVisibleDescendants()

    val isHidden: Boolean
        get() = comment.isHiddenAsIgnored || comment.isHiddenByBan == true

    /**
     * A banned or removed leaf counts as collapsed, since all() holds on no replies; a banned node
     * stays expanded if any reply is not banned.
     */
    val isCollapsed: Boolean
        get() = (comment.isHiddenByBan == true && allRepliesHidden()) || (comment.isRemoved == true && allRepliesDeleted())

    /**
     * Walks up until a node sits at depth level - 1, with the root at depth 0; from a depth-2
     * node, level 2 gives its parent's id. Yields null when no ancestor is at that depth.
     */
    fun findCommentIdAtLevel(level: Int): Long? {
        return if (depthOf() == level - 1) {
            comment.commentId
        } else {
            parent?.findCommentIdAtLevel(level)
        }
    }

    /**
     * Collects this node, then each ancestor up to the root, skipping hidden ones, so the list
     * runs from this comment to the root.
     */
    fun flattenVisible(): List<CommentPOJO> {
        val result = mutableListOf<CommentPOJO>()
        var node: CommentTree? = this
        while (node != null) {
            if (!node.isHidden) result.add(node.comment)
            node = node.parent
        }
        return result
    }

    /**
     * Depth-first search that checks this node before its replies, in order.
     */
    fun findById(commentId: Long): CommentTree? {
        if (comment.commentId == commentId) return this
        for (reply in replies) {
            val found = reply.findById(commentId)
            if (found != null) return found
        }
        return null
    }

    enum class LineType {
        THREAD_ONLY,
        REPLY_ONLY,
        REPLY_WITH_THREAD,
        NONE,
    }

    val lineTypes: List<LineType>
        get() = buildLineTypes(0)

    val allReplies: List<CommentTree>
        get() = replies

    // One entry per ancestor level, outermost first; the last entry belongs to this node.
    private fun buildLineTypes(recursionDepth: Int): List<LineType> {
        // The root adds nothing, so a node at depth d gets d entries; deeper calls describe
        // ancestors, where only whether a later sibling follows matters.
        val parent = parent ?: return emptyList()
        return mutableListOf<LineType>().apply {
            addAll(parent.buildLineTypes(recursionDepth + 1))
            add(
                if (recursionDepth == 0) {
                    if (isLastVisibleSibling()) LineType.REPLY_ONLY else LineType.REPLY_WITH_THREAD
                } else {
                    if (isLastVisibleSibling()) LineType.NONE else LineType.THREAD_ONLY
                }
            )
        }
    }

    private fun isLastVisibleSibling(): Boolean {
        // Collapsed siblings are skipped, so a node followed only by collapsed siblings still
        // counts as last.
        val visibleSiblings = parent?.replies?.filter { !it.isCollapsed } ?: emptyList()
        return visibleSiblings.lastOrNull()?.comment?.commentId == comment.commentId
    }

    fun allRepliesHidden(): Boolean {
        return replies.all { it.comment.isHiddenByBan == true && it.allRepliesHidden() }
    }

    private fun allRepliesDeleted(): Boolean {
        return replies.all { it.comment.isRemoved == true && it.allRepliesDeleted() }
    }

    private fun countVisibleDescendants(): Int {
        // A collapsed child drops its whole subtree; one collapsed child plus one child with three
        // visible replies gives 4.
        return replies.filter { !it.isCollapsed }.sumOf { child ->
            1 + child.countVisibleDescendants()
        }
    }

    private fun depthOf(level: Int = 0): Int {
        val parent = parent
        return if (parent != null) parent.depthOf(level + 1) else level
    }

    /**
     * Only the comment takes part in equality and hashing, so parent and replies are ignored.
     */
    override fun hashCode(): Int {
        return comment.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CommentTree::class.java) return false
        if (comment != (other as CommentTree).comment) return false
        return true
    }

    companion object {

        fun buildTrees(comments: List<CommentPOJO>): List<CommentTree> {
            return buildTreeLevel(comments, null, true)
        }

        private fun buildTreeLevel(
            comments: List<CommentPOJO>,
            parentId: Long?,
            respectZeroLevel: Boolean
        ): List<CommentTree> {
            // At the top, comments with a null replyTo or level 0 become roots; below that only
            // replyTo matches, and each level scans the full list again.
            return comments
                .filter { comment ->
                    comment.replyTo == parentId
                            || (respectZeroLevel && comment.level == 0)
                }
                .map { comment ->
                    val children = buildTreeLevel(comments, comment.commentId, false)
                    val tree = CommentTree(comment)
                    children.forEach { it.parent = tree }
                    tree.replies.addAll(children)
                    tree
                }
        }
    }
}
