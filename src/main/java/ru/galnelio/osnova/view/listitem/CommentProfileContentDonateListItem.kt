/*
 * Shows a profile comment's donate count as a RecyclerView row, and makes the row clickable when
 * the comment has a usable entryId. For diffing, items are compared on comment and listener, and
 * any difference makes a full rebind. createViewHolder inflates the binding and hands the listener
 * to ViewHolder. onBind then fills the donate text and either sets or clears the clickable tag.
 * ViewHolder keeps the click callback and runs it only while that tag is present.
 */
package ru.galnelio.osnova.view.listitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentProfileContentDonateBinding
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class CommentProfileContentDonateListItem(
    private val comment: CommentProfilePojo,
    private val listener: Listener?
) : ListItem, CommentProfileSectionListItem {

    /**
     * Only commentId varies in these arguments, so every item built for the same comment gets the
     * same uid, whatever its donate count.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-1694011900, 4, comment.commentId, 0L)
    override fun isEnabled(): Boolean
        = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentProfileContentDonateListItem) return false
        if (comment != other.comment) return false
        if (listener != other.listener) return false
        return true
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The cast assumes the differ only pairs items of this class; any other type throws
        // ClassCastException. A new listener instance also counts as a change, because equals
        // compares listener.
        if (equals(newItem as CommentProfileContentDonateListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }

        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, so equal items hash alike; a null
        // listener contributes 0.
        return comment.hashCode() * 31 + (listener?.hashCode() ?: 0)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemCommentProfileContentDonateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, listener)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        viewHolder.setDonate(comment.donate?.count)
        // Click wiring runs only for a non-null, non-zero entryId, which is passed on as the
        // position argument of Listener.onClick. Otherwise the click tag is cleared, so no click
        // action runs.
        comment.entryId?.takeIf { it != 0 }?.let { viewHolder.bindItemView(it, comment.commentId) }
            ?: viewHolder.itemView.setTag(R.id.recycler_clickable_tag, null)
    }

    override fun toString(): String {
        return "CommentProfileContentDonateListItem(comment=$comment, listener=$listener)"
    }

    interface Listener {
        fun onClick(position: Int, id: Long)
    }

    class ViewHolder(
        val binding: ListitemCommentProfileContentDonateBinding,
        val listener: Listener?
    ) : RecyclerView.ViewHolder(binding.root), OsnovaRecyclerView.Clickable {
        private val context: Context = itemView.context
        private var commentClick: (() -> Unit)? = null

        init {
            // The default tag points back to the holder, kept apart from the keyed
            // recycler_clickable_tag used for click state.
            itemView.tag = this
        }

        fun bindItemView(position: Int, id: Long) {
            // This tag serves as both the clickable flag that onClick checks and the value getTag
            // returns; for example, position 12 and id 7 store Objects.hash(12, 7L).
            itemView.setTag(R.id.recycler_clickable_tag, Objects.hash(position, id))
            commentClick = {
                listener?.onClick(position, id)
            }
        }

        override fun getTag(): Int = itemView.getTag(R.id.recycler_clickable_tag) as Int

        override fun onClick() {
            // A recycled holder keeps the commentClick from an earlier bind even after onBind
            // clears the tag, so the tag check stops that old callback from firing.
            if (itemView.getTag(R.id.recycler_clickable_tag) != null) commentClick?.invoke()
        }

        /**
         * A null, zero or negative count clears donateText; a count of 5 shows "5 "
         * followed by the donates string.
         */
        fun setDonate(count: Int?) {
            val c = count ?: 0
            if (c > 0) {
                val rs = context.getString(R.string.donates)
                binding.donateText.text = "$count $rs"
            } else {
                binding.donateText.text = ""
            }
        }
    }
}
