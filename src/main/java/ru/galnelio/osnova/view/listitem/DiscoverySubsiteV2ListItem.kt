/*
 * Shows one subsite row with title, subscriber count, avatar and subscribe button, and reports
 * clicks to a Listener. The adapter reads uid, builds the holder in createViewHolder, where width
 * and padding depend on isInHorizontalScroll, and fills it in onBind, while getChangePayloads and
 * equals drive diffing. Subscription state is kept in the item itself: a button click asks the
 * listener for the opposite state, and the callback writes the result back into isSubscribed and
 * the holder's button.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.io.File

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.types.tint.ktx.toPluralString
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.ListitemDiscoverySubsiteBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class DiscoverySubsiteV2ListItem(
    private val itemId: Int,
    private val tag: String,
    private val name: String?,
    private val subscribersCount: Int,
    private val avatar: String?,
    private var isSubscribed: Boolean,
    private val isInHorizontalScroll: Boolean = false,
    private val isSubscribeButtonEnabled: Boolean = true,
    private val listener: Listener
) : ListItem {
    /**
     * Mixes itemId and the hash of isInHorizontalScroll into the fixed values, so one subsite
     * shown in both a horizontal and a vertical list gets two different uids.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-300570820, 0, itemId.toLong(), isInHorizontalScroll.hashCode().toLong())

    /**
     * Both methods have empty bodies, so an implementer overrides only the events it handles; the
     * row shows whatever state is passed to callback.
     */
    interface Listener {
        fun onItemClick(itemId: Int) {}
        fun onSubscribeToggle(
            itemId: Int,
            tag: String,
            isSubscribed: Boolean,
            callback: (Boolean) -> Unit
        ) {
        }
    }

    /**
     * Only the "Name" tag with a String filter is handled here, searching the name ignoring case,
     * so filter "gam" matches name "Games". A null name, a non-String filter or any other tag
     * falls back to the base implementation.
     */
    override fun matchesFilter(filterTag: String, filter: Any?): Boolean {
        return if (filterTag == "Name") {
            (filter as? String)?.let {
                name?.contains(it, true)
            } ?: super.matchesFilter(filterTag, filter)
        } else super.matchesFilter(filterTag, filter)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context

        (holder as ViewHolder).binding.run {
            title.text = name
            subtitle.text = subscribersCount.toPluralString(
                context.resources.getStringArray(R.array.subscribers_plural)
            )
            holder.updateSubscribe(
                isSubscribed
            )

            val picasso = Picasso.get()

            // Local file paths are loaded from disk, anything else as a URL
            val finalSource = if (avatar != null && avatar.contains("/data/") && !avatar.contains("://")) {
                picasso.load(File(avatar))
            } else {
                picasso.load(if (avatar.isNullOrEmpty()) "http://null" else avatar)
            }
            // Decoded at 48dp square and center-cropped; the same drawable is shown while loading
            // and on error.
            finalSource
                .resize(
                    48.dpToPx(context), 48.dpToPx(context)
                )
                .centerCrop()
                .placeholder(
                    R.drawable.osnova_common_rectangle_placeholder
                )
                .error(
                    R.drawable.osnova_common_rectangle_placeholder
                )
                .into(avatarImage)

            // Overrides, on every bind, the visibility the holder's init set from its own flag.
            subscribeButton.visibility = if (isSubscribeButtonEnabled) View.VISIBLE else View.GONE
            // The listener gets the opposite of the current state and the callback's value is
            // stored and shown. Since isSubscribed takes part in equals and hashCode, this write
            // changes the item's equality and hash.
            subscribeButton.setOnClickListener {

                listener.onSubscribeToggle(
                    itemId,
                    tag,
                    !isSubscribed
                ) {
                    isSubscribed = it
                    holder.updateSubscribe(
                        isSubscribed
                    )
                }
            }
            holder.itemView.setOnClickListener {
                listener.onItemClick(itemId)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // showSubscribeButton keeps its default, so the button starts visible until onBind applies
        // isSubscribeButtonEnabled.
        val viewHolder = ViewHolder(
            ListitemDiscoverySubsiteBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        , isInHorizontalScroll = isInHorizontalScroll
        )

        // Inflating with the parent but without attaching gives the root layout params from the
        // parent; in a horizontal list their width becomes the parent's measured width minus
        // app_margin, so each card nearly fills the row.
        if (isInHorizontalScroll) {
            viewHolder.itemView.layoutParams.let {
                it.width = parent.measuredWidth - parent.resources.getDimension(R.dimen.app_margin).toInt()
                viewHolder.itemView.layoutParams = it
            }
        }

        return viewHolder
    }

    class ViewHolder(
        val binding: ListitemDiscoverySubsiteBinding,
        showSubscribeButton: Boolean = true,
        isInHorizontalScroll: Boolean
    ) : BaseViewHolder(binding.root) {

        companion object {
            private const val PADDING_START_DEFAULT = 16
            private const val PADDING_START_HORIZONTAL_LIST = 8
            private const val PADDING_END_DEFAULT: Int = 24
            private const val PADDING_END_HORIZONTAL_LIST: Int = 8
        }

        /**
         * Padding constants are dp converted to pixels: 8dp on both sides in a horizontal list,
         * otherwise 16dp start and 24dp end, while top and bottom keep the layout's own padding.
         */
        init {
            binding.root.setPadding(
                (if (isInHorizontalScroll) PADDING_START_HORIZONTAL_LIST else PADDING_START_DEFAULT).dpToPx(context),
                binding.root.paddingTop,
                (if (isInHorizontalScroll) PADDING_END_HORIZONTAL_LIST else PADDING_END_DEFAULT).dpToPx(context),
                binding.root.paddingBottom
            )

            binding.subscribeButton.visibility = if (showSubscribeButton) View.VISIBLE else View.GONE
        }

        fun updateSubscribe(isSubscribed: Boolean) {
            binding.subscribeButton.setSubsiteState(isSubscribed)
        }
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()

        // The cast throws for an item of another type. A difference in any of the nine fields
        // compared by equals, listener included, gives CalculateImpossible.
        if (this == newItem as DiscoverySubsiteV2ListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }

        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }

        return builder.results
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverySubsiteV2ListItem) return false

        if (itemId != other.itemId) return false
        if (tag != other.tag) return false
        if (name != other.name) return false
        if (subscribersCount != other.subscribersCount) return false
        if (avatar != other.avatar) return false
        if (isSubscribed != other.isSubscribed) return false
        if (isInHorizontalScroll != other.isInHorizontalScroll) return false
        if (isSubscribeButtonEnabled != other.isSubscribeButtonEnabled) return false
        if (listener != other.listener) return false

        return true
    }

    /**
     * Folds the same nine fields as equals with the usual multiply-by-31 steps, so equal items
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + subscribersCount.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + isInHorizontalScroll.hashCode()
        result = 31 * result + isSubscribeButtonEnabled.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverySubsiteV2ListItem(" +
            "id=$itemId, " +
            "tag=$tag, " +
            "name=$name, " +
            "subscribersCount=$subscribersCount, " +
            "avatar=$avatar, " +
            "isSubscribed=$isSubscribed, " +
            "isInHorizontalScroll=$isInHorizontalScroll, " +
            "isSubscribeButtonEnabled=$isSubscribeButtonEnabled, " +
            "listener=$listener" +
        ")"
    }
}
