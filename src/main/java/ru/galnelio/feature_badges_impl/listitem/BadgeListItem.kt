/*
 * Represents one badge as a RecyclerView row. createViewHolder inflates the layout, onBind draws
 * the badge image and selection outline and forwards clicks, and getChangePayloads tells the
 * diffing adapter whether a replacement item needs a full rebind.
 */
package ru.galnelio.feature_badges_impl.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.dtf.R
import ru.galnelio.feature_badges_impl.databinding.ListitemBadgeBinding

data class BadgeListItem(
    val badgeId: String,
    val badgeUrl: String,
    val isSelected: Boolean
) : ListItem {
    /**
     * Declared outside the constructor, so it takes no part in the data class equality; it is set
     * after construction and may stay null.
     */
    var listener: Listener? = null

    // Stable id of the item in the list, derived from the badge id
    override val uid: AdapterUid = AdapterUid(793027143, 4, badgeId.hashCode().toLong(), 0L)

    /**
     * Called before onBind, which relies on the holder being this ViewHolder type.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // Selection is shown by the card background colour, and an unselected card gets
        // transparent.
        val selectedOutline =
            if (isSelected) R.color.badge_selected_outline else android.R.color.transparent
        val selectedOutlineColor = holder.itemView.context.getColor(selectedOutline)
        (holder as ViewHolder).binding.run {
            badgeView.setBadge(badgeUrl, false)
            cardView.setCardBackgroundColor(selectedOutlineColor)
            // The listener is read when the click happens, so a listener set after binding still
            // receives clicks, and a null listener ignores them.
            cardView.setOnClickListener { listener?.onBadgeClick(badgeId) }
        }
    }

    /**
     * newItem must be a BadgeListItem; any other type fails the cast. Only badgeId and isSelected
     * are compared, so items that differ only in badgeUrl count as equal. Any difference gives
     * CalculateImpossible, which means a full rebind with no partial payload.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val results = builder.results
        newItem as BadgeListItem

        val isEquals = newItem.badgeId == badgeId &&
                newItem.isSelected == isSelected

        if (isEquals) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }

        if (results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }

        return results
    }

    class ViewHolder(val binding: ListitemBadgeBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    fun interface Listener {
        fun onBadgeClick(badgeId: String)
    }
}
