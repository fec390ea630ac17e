/*
 * Shows a post's views and reposts counters as one RecyclerView row and passes taps on them to a
 * Listener. The item holds the three counts and an optional listener. bindViewHolder writes the
 * counters into the ViewHolder, stores a click tag built from the post id, and attaches click
 * callbacks only if setListener was called before binding. equals and hashCode cover the three
 * counts. getChangePayloads lets the differ treat views counts with the same formatted text as
 * unchanged.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_common.extentions.toCounterString
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.types.tint.ktx.pluralForm
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.ListitemPostViewsBinding
import ru.galnelio.osnova.ktx.setOnClick
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class PostStatisticListItem(
    private val postId: Int,
    private val viewsCount: Int,
    private val repostsCount: Int
) : ListItem {
    /**
     * Left out of equals and hashCode, so two items that differ only in listener compare equal. It
     * must be set before binding to take effect.
     */
    private var listener: Listener? = null

    override val uid: AdapterUid get() = AdapterUid(327848638, 6, 0L, 0L)

    override fun createViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder = ViewHolder(
        ListitemPostViewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the holder was made by createViewHolder of this item type.
        with(holder as ViewHolder) {
            setViewsCounter(viewsCount)
            setRepostsCounter(repostsCount)

            // Runs before the listener is wired, so getTag can read the stored tag once the row is
            // clickable.
            setupViewHolder(postId)
            // With no listener, this bind attaches no click handlers.
            listener?.let {
                setListener(postId, repostsCount, it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostStatisticListItem) return false

        if (postId != other.postId) return false
        if (viewsCount != other.viewsCount) return false
        if (repostsCount != other.repostsCount) return false

        return true
    }

    /**
     * The views counter is compared in its formatted form, and the reposts count as is. Views counts
     * that format to the same string, with equal reposts counts, count as equal content; anything
     * else gives CalculateImpossible.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()

        (newItem as PostStatisticListItem).let { other ->
            // Calculate differences in views counter
            if (viewsCount.toCounterString() == other.viewsCount.toCounterString() &&
                repostsCount == other.repostsCount
            ) {
                builder.add(PayloadResult.IsContentEquals)
            } else {
                builder.add(PayloadResult.CalculateImpossible)
            }
        }

        // At this point here should already be some PayloadResults
        // but just in case there is nothing - IsContentEquals
        // means that items are same, so there will be skipped
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }

        return builder.results
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal items get equal hashes.
        var result = postId.hashCode()
        result = 31 * result + viewsCount.hashCode()
        result = 31 * result + repostsCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostStatisticListItem(postId=$postId, viewsCount=$viewsCount, repostsCount=$repostsCount)"
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    internal class ViewHolder(
        val binding: ListitemPostViewsBinding
    ) : BaseViewHolder(binding.root), OsnovaRecyclerView.Clickable {

        // Should not be null if it has been installed by setupViewHolder
        override fun getTag(): Int {
            // The cast fails if setupViewHolder has not run for this view.
            return itemView.getTag(R.id.TAG_RECYCLERVIEW_CLICKABLE_TAG) as Int
        }

        /**
         * Set by setListener and run from onClick. It stays null until then, and onClick does
         * nothing.
         */
        private var postClick: (() -> Unit)? = null

        init {
            // Plain tag holding the holder itself. The clickable tag is stored under its own key,
            // so the two do not overwrite each other.
            this.itemView.tag = this
        }

        override fun onClick() {
            postClick?.invoke()
        }

        private fun getUiCounterText(count: Int): String {
            // The cap only affects which plural word is chosen. The shown number still uses the
            // full count, so 1500 shows its own formatted count with the plural form for 1000.
            val limitedCount = count.coerceAtMost(1000)
            val plural = limitedCount.pluralForm(
                context.resources.getStringArray(R.array.post_views_plural),
                false
            )

            return "${count.toCounterString()} $plural"
        }

        fun setViewsCounter(count: Int) {
            binding.viewsCounter.text = getUiCounterText(count)
        }

        fun setRepostsCounter(count: Int) {
            // A zero or negative count hides the counter with GONE so it takes no space, and its
            // text is left as it was.
            val isVisible = count > 0
            binding.repostsCounter.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (isVisible) {
                // The plural form is chosen from the full count with no cap, unlike the views
                // counter.
                val plural = count.pluralForm(
                    context.resources.getStringArray(R.array.post_reposts_plural)
                )

                binding.repostsCounter.text = plural
            }
        }

        fun setListener(postId: Int, repostsCount: Int, listener: Listener) {
            // Each lambda captures the values of this bind, so binding another item replaces them.
            binding.viewsCounter.setOnClick { listener.onViewsClick(postId) }
            binding.repostsCounter.setOnClick { listener.onRepostsClick(postId, repostsCount) }
            postClick = { listener.onItemClick(postId) }
        }

        fun setupViewHolder(postId: Int) {
            // Objects.hash with one argument gives 31 plus the argument's hash, so post 5 gets tag
            // 36, and different post ids give different tags.
            itemView.setTag(R.id.TAG_RECYCLERVIEW_CLICKABLE_TAG, Objects.hash(postId))
        }
    }

    /**
     * Each callback receives the post id. onRepostsClick also gets the reposts count of the item
     * bound at that time.
     */
    interface Listener {
        fun onViewsClick(postId: Int)
        fun onRepostsClick(postId: Int, count: Int)
        fun onItemClick(postId: Int)
    }
}
