/*
 * Shows a comment's text, with links, in a recycler list row and sends a tap on the row to a
 * Listener with the comment's entry and comment ids. The item is compared by its comment alone,
 * both for equality and for diff payloads. onBind fills the text, colours the links from the
 * dynamic colours and hides the view when the text is empty. The ViewHolder keeps an integer tag
 * built from the two ids, and its click handling depends on that tag.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentProfileContentTextBinding
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

data class CommentProfileContentTextListItem(
    val comment: CommentProfilePojo,
    val text: String,
    val listener: Listener?,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) : ListItem, CommentProfileSectionListItem {

    override fun isEnabled(): Boolean
        = false

    override val uid: AdapterUid
        get() = AdapterUid(-1096266238, 4, comment.commentId, 0L)

    /**
     * Only the comment is compared: a different comment adds CalculateImpossible, and anything
     * else, including a changed text or listener, adds IsContentEquals.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> = newItem.createPayloadBuilder {
        newItem as CommentProfileContentTextListItem
        when {
            comment != newItem.comment -> add(PayloadResult.CalculateImpossible)
            else -> add(PayloadResult.IsContentEquals)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_comment_profile_content_text, parent, false)
        val binding = ListitemCommentProfileContentTextBinding.bind(root)
        return ViewHolder(binding, listener)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        // Empty text hides the view with GONE so it takes no space; the else branch is needed
        // because a recycled holder may still be VISIBLE from an earlier item.
        if (text.isNotEmpty()) {
            holder.binding.contentText.setTextWithLinks(
                text = text,
                withLinks = true,
                selectable = false
            )
            // The link colour comes from the active text colour in dynamicColors and is applied
            // after the text is set.
            holder.binding.contentText.updateByDynamicResources(dynamicColors) { it.setLinkTextColor(getTextActiveColor()) }
            holder.binding.contentText.visibility = View.VISIBLE
        } else {
            holder.binding.contentText.visibility = View.GONE
        }

        // A null or zero entry id skips bindItemView and clears the click tag, so no click action runs.
        comment.entryId?.takeIf { it != 0 }?.let { entryId ->
            holder.bindItemView(entryId, comment.commentId)
        } ?: holder.itemView.setTag(R.id.itemUiId_helperInt, null)
    }

    // Items are equal when they show the same comment
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CommentProfileContentTextListItem
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        return comment.hashCode()
    }

    class ViewHolder(
        val binding: ListitemCommentProfileContentTextBinding,
        val listener: Listener?
    ) : RecyclerView.ViewHolder(binding.root), OsnovaRecyclerView.Clickable {

        /**
         * The holder is stored as the view's plain tag; the integer tag uses its own key, so the
         * two do not clash.
         */
        init {
            itemView.tag = this
        }

        /**
         * This stays set when onBind clears the tag, which is why onClick checks the tag first.
         */
        private var commentClick: (() -> Unit)? = null

        /**
         * Expects bindItemView to have set the tag; with no tag, the cast to Int throws.
         */
        override fun getTag(): Int
            = itemView.getTag(R.id.itemUiId_helperInt) as Int

        fun bindItemView(entryId: Int, commentId: Long) {
            // Objects.hash gives 31*(31+entryId)+hash(commentId), so entryId 5 and commentId 7
            // give 31*36+7 = 1123.
            itemView.setTag(R.id.itemUiId_helperInt, Objects.hash(entryId, commentId))
            commentClick = fun() {
                listener?.onClick(entryId, commentId)
            }
        }

        /**
         * Does nothing while bindItemView has not set the click tag.
         */
        override fun onClick() {
            if (itemView.getTag(R.id.itemUiId_helperInt) != null) commentClick?.invoke()
        }

    }

    interface Listener {
        fun onClick(entryId: Int, commentId: Long)
    }
}
