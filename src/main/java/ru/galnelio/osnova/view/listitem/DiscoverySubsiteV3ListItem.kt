/*
 * Shows one subsite as a list row with avatar, optional badge, name and subscriber count, and
 * reports taps on the row to a listener. The item holds one immutable Data. createViewHolder
 * inflates the layout, and onBind passes each Data field to a bind method of the private
 * ViewHolder. setListener must be called before onBind for the click to be wired, because the
 * listener is read only while binding. getChangePayloads compares the old and new Data to report
 * either equal content or a full rebind.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult.CalculateImpossible
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult.IsContentEquals
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.types.tint.ktx.toPlural
import ru.galnelio.core_utils.view.ktx.clicks
import ru.galnelio.dtf.R
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.databinding.ListitemDiscoverySubsiteV3Binding

class DiscoverySubsiteV3ListItem(
    private val data: Data
) : ListItem {
    /**
     * Only subsiteId varies in the uid, so two items for the same subsite are matched as one row
     * even when the name, count or avatar differ; getChangePayloads then decides whether to
     * rebind.
     */
    override val uid: AdapterUid get() = AdapterUid(-300570819, 4, data.subsiteId.toLong(), 0L)
    interface Listener {
        fun onSubsiteClick(subsiteId: Long)
    }

    /**
     * Null until setListener is called; while it is null, onBind does not wire a click handler.
     */
    private var listener: Listener? = null

    data class Data(
        val subsiteId: Long,
        val subsiteName: String,
        val subscribersCount: Int,
        val avatar: Avatar?,
        val badgePath: String?
    )

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ListitemDiscoverySubsiteV3Binding.inflate(inflater, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).apply {
            // The subsite id is captured at bind time, so a tap reports the subsite that was bound
            // to this holder.
            listener?.let { bindContainer(data.subsiteId, it) }
            // A null avatar or badge hides its view, so nothing from a previous bind stays shown.
            bindAvatar(data.avatar)
            bindBadgePath(data.badgePath)
            bindSubscribersCount(data.subscribersCount)
            bindSubsiteName(data.subsiteName)
        }
    }

    /**
     * Data is a data class, so the comparison covers all five fields. For example, the same
     * subsite going from 10 to 11 subscribers yields CalculateImpossible and a full rebind.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val result = PayloadResultBuilder()
        // The differ must pass only items of this class here; any other type throws
        // ClassCastException.
        val newData = (newItem as DiscoverySubsiteV3ListItem).data
        if (data == newData) {
            result.add(IsContentEquals)
        } else {
            result.add(CalculateImpossible)
        }
        if (result.results.isEmpty()) {
            result.add(IsContentEquals)
        }

        return result.results
    }

    private class ViewHolder(
        private val binding: ListitemDiscoverySubsiteV3Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindContainer(
            subsiteId: Long,
            listener: Listener
        ) = binding.root.clicks {
            listener.onSubsiteClick(subsiteId)
        }

        fun bindAvatar(avatar: Avatar?) {
            // INVISIBLE rather than GONE keeps the avatar's space, so the row layout does not
            // shift when an avatar is missing.
            if (avatar == null) {
                binding.avatar.visibility = View.INVISIBLE
                return
            }
            binding.avatar.visibility = View.VISIBLE
            binding.avatar.setAvatar(avatar)
        }

        fun bindSubsiteName(name: String) {
            binding.subsiteName.text = name
        }

        fun bindSubscribersCount(subscribersCount: Int) {
            // The plural form is chosen from the subscribers_plural string array for this count.
            var answer = binding.root.context.resources.getStringArray(R.array.subscribers_plural).run {
                subscribersCount.toPlural(this, true)
            }
            // Zero is checked after pluralizing, so for 0 the plural text is computed first and
            // then replaced by the no-subscribers string.
            if (subscribersCount == 0) {
                answer = binding.root.context.getText(R.string.discovery_search_no_subscribers)
            }
            binding.subscribers.text = answer
        }

        fun bindBadgePath(badgePath: String?) {
            // As with the avatar, INVISIBLE keeps the badge's space in the layout.
            if (badgePath == null) {
                binding.badgeView.visibility = View.INVISIBLE
                return
            }
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setBadge(badgePath)
        }
    }
}
