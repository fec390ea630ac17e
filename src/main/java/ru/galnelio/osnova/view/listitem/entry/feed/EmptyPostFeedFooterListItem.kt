/*
 * Builds the feed footer row for a post. The row is 12 dp tall when the post has no blocks and 16
 * dp otherwise, and a click reports the post to the listener. When the differ finds a changed
 * entry for the same post id, it emits a ChangedEntry payload. handlePayloads then registers a
 * change handler that writes the new entry into this item and reruns bindHolder, so the row
 * updates in place without a full rebind. The holder keeps a click action and a keyed view tag,
 * and every bind refreshes both.
 */
package ru.galnelio.osnova.view.listitem.entry.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemEmptyPostFeedFooterBinding
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * Feed footer list item of a post; its height depends on whether the post has blocks
 */
class EmptyPostFeedFooterListItem(
    entry: EntryPojoMini,
    private val listener: Listener
) : ListItem {
    /**
     * The field is mutable so the change handler can swap in the newer entry; uid, equals,
     * hashCode and toString all read its current value.
     */
    var entry: EntryPojoMini = entry

    /**
     * Creates view holder for this [ListItem]
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            ListitemEmptyPostFeedFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    data class ChangedEntry(val value: EntryPojoMini) : ChangedPayload

    override fun getChangePayloads(newItem: DifferListItem) =
        PayloadResultBuilder().run {
            newItem as EmptyPostFeedFooterListItem
            // Only the entry is compared; a new item whose entry matches yields IsContentEquals.
            if (entry != newItem.entry) add(PayloadResult.Change(ChangedEntry(newItem.entry)))
            if (results.isEmpty()) add(PayloadResult.IsContentEquals)
            results
        }

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>) =
        handlePayloadResults(holder, payloads) {
            changeHandlers.add(
                Pair(ChangedEntry::class, EmptyPostFeedFooterListItemChangeHandler(this@EmptyPostFeedFooterListItem))
            )
        }

    /**
     * Binds this items with [ViewHolder].
     */
    override fun onBind(holder: RecyclerView.ViewHolder) =
        bindHolder(holder as ViewHolder)

    override fun isEnabled() = false

    /**
     * Identification declaration needed by Differ
     */
    override val uid: AdapterUid get() = AdapterUid(-656627254, 4, entry.id.toLong(), 0L)

    /**
     * Describes equals contract for this class
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is EmptyPostFeedFooterListItem -> false
        entry != other.entry -> false
        listener != other.listener -> false
        else -> true
    }

    fun bindHolder(holder: ViewHolder) = holder.binding.run {
        // Example: a post with an empty block list gets 12 dp, converted to pixels by
        // dpToPxSystem, and any other post gets 16 dp.
        val height = if (entry.blocks.isEmpty()) 12f else 16f
        root.updateLayoutParams {
            this.height = height.dpToPxSystem().toInt()
        }
        holder.bindItemView(entry.id, entry.inAppTagName)
    }

    /**
     * Describes hashCode contract for this class
     */
    override fun hashCode(): Int =
        entry.hashCode() * 31 + listener.hashCode()

    override fun toString() = "EmptyPostFeedFooterListItem(entry=$entry, listener=$listener)"

    /**
     * Listener for [viewer interaction][EmptyPostFeedFooterListItem]
     */
    interface Listener {
        /**
         * Triggered when item was clicked
         *
         * @param entry clicked entry object
         */
        fun onEntryClick(entry: EntryObject)
    }

    /**
     * ViewHolder for [EmptyPostFeedFooterListItem]
     */
    class ViewHolder(
        val binding: ListitemEmptyPostFeedFooterBinding,
        private val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root),
        OsnovaRecyclerView.Clickable {
        /**
         * Reads the tag written by bindItemView; the cast fails if the holder has not been bound
         * yet.
         */
        override fun getTag(): Int
            = itemView.getTag(R.id.handmade_tag) as Int

        /**
         * Triggers when item was clicked
         */
        override fun onClick() {
            // Does nothing until bindItemView has stored an action.
            entryClick?.invoke()
        }

        init {
            // Stores the holder itself as the view's plain tag, separate from the keyed
            // handmade_tag.
            itemView.tag = this
        }

        private var entryClick: (() -> Unit)? = null

        /**
         * Binds the tag and the click action for the given post
         */
        fun bindItemView(id: Int, repoTag: String) {
            // Objects.hash of a single value gives 31 plus that value's hash, so id 100 is stored
            // as 131.
            itemView.setTag(R.id.handmade_tag, Objects.hash(id))
            // The id and tag name are captured at bind time, and each bind replaces the action, so
            // a click reports the most recently bound post.
            entryClick = { listener.onEntryClick(EntryObject(EntryKey(id, repoTag), Action.NONE, null)) }
        }
    }
}
