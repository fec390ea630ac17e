/*
 * Renders the header row of a comment in a profile list: the entry title, the author's avatar and
 * name, and the formatted date. createViewHolder inflates the layout and passes the listener to a
 * ViewHolder, and onBind fills its views from the CommentProfilePojo held by the item. Author taps
 * go to onAuthorClick with authorId. Whole-item taps go through the ViewHolder: bindItemView
 * stores a keyed tag and a click lambda, and onClick runs that lambda only while the tag is set.
 * Diffing compares whole items by data-class equality.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations

import java.util.Objects

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentProfileHeaderBinding
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

data class CommentProfileHeaderListItem(
    private val comment: CommentProfilePojo,
    private val listener: CommentProfileSectionListItem.Listener?,
) : ListItem, CommentProfileSectionListItem {

    override val uid: AdapterUid get() {
        // Identity rests on commentId alone; any content change is left to getChangePayloads.
        return AdapterUid(409833084, 4, comment.commentId, 0L)
    }

    /**
     * Throws ClassCastException if newItem is another type. Data-class equality covers both
     * comment and listener, so a listener that is not equal reports CalculateImpossible even when
     * the comment is the same.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val payloads = builder.results
        if (this == newItem as CommentProfileHeaderListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // No payloads means the content is treated as unchanged
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemCommentProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val viewHolder = (holder as ViewHolder)

        // Falls back to the stock comments title when the entry is missing or its title is null or
        // empty.
        viewHolder.binding.title.text = comment.entry?.title.takeIf { !it.isNullOrEmpty() }
            ?: context.getString(R.string.comments_item_title)

        // run makes the pixel size the receiver, and size(this@run) passes it to the image request
        // as the target size.
        context.resources.getDimensionPixelSize(R.dimen.space_16).run {
            viewHolder.binding.avatar
                .load(comment.author?.avatarUrl.takeIf { !it.isNullOrEmpty() } ?: "https://null") {
                    size(this@run)
                    error(R.drawable.avatar_placeholder)
                    placeholder(R.drawable.avatar_placeholder)
                    transformations(centerCropTransformation())
                }
        }

        viewHolder.binding.name.text = comment.author?.name

        // Avatar and name both open the author
        val authorClick = View.OnClickListener {
            // Nothing is sent when authorId is null.
            comment.authorId?.let { listener?.onAuthorClick(it) }
        }
        viewHolder.binding.avatar.setOnClickListener(authorClick)
        viewHolder.binding.name.setOnClickListener(authorClick)

        // A missing date is formatted as 0L.
        viewHolder.binding.date.text = DateHelper(context).formatSmartDate(comment.date ?: 0L)

        // The item tag and whole-item click are set only for a non-null, non-zero entryId.
        // Otherwise the tag is cleared, so no whole-item click runs.
        comment.entryId?.takeIf { it != 0 }
            ?.let { viewHolder.bindItemView(it, comment.commentId) }
            ?: viewHolder.itemView.setTag(R.id.tag_itemId, null)
    }

    /**
     * onAuthorClick receives authorId, and onClick receives the entryId and commentId passed to
     * bindItemView.
     */
    interface Listener {
        fun onAuthorClick(position: Int)
        fun onClick(position: Int, itemId: Long)
    }

    /**
     * Stores itself as the view's default tag and keeps its click state under R.id.tag_itemId. It
     * implements OsnovaRecyclerView.Clickable through getTag and onClick.
     */
    class ViewHolder(
        val binding: ListitemCommentProfileHeaderBinding,
        val listener: Listener?
    ) : RecyclerView.ViewHolder(binding.root), OsnovaRecyclerView.Clickable {

        /**
         * Set by bindItemView and not cleared with the tag. The tag check in onClick keeps an old
         * lambda from running after a rebind that has no entryId.
         */
        private var commentClick: (() -> Unit)? = null

        init {
            itemView.tag = this
        }

        fun bindItemView(position: Int, itemId: Long) {
            // Objects.hash combines both values into one Int, which is the value getTag returns.
            itemView.setTag(R.id.tag_itemId, Objects.hash(position, itemId))

            commentClick = { listener?.onClick(position, itemId) }
        }

        override fun getTag(): Int
            = itemView.getTag(R.id.tag_itemId) as Int

        override fun onClick() {
            if (itemView.getTag(R.id.tag_itemId) != null) commentClick?.invoke()
        }
    }
}
