/*
 * Shows one subsite as a compact row with an avatar, a name, an optional reaction image and an
 * optional donation line, and reports taps through a listener set on the item. The adapter builds
 * the holder with createViewHolder and fills it in onBind from the immutable data.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemSubsiteMiniBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class SubsiteMiniListItem(
    val data: Data
) : ListItem {

    data class Data(
        val id: Int,
        val name: String,
        val avatar: Avatar,
        val reactionUrl: String? = null,
        val donationAmount: Int? = null
    )

    interface Listener {
        fun onSubsiteSelected(id: Int)
    }

    /**
     * This is declared in the class body, so the generated equals and copy ignore it: two items
     * with the same data are equal whatever their listeners, and a copy starts with null.
     */
    var listener: Listener? = null

    override val uid: AdapterUid
        get() = AdapterUid(-1796422168, 4, data.id.toLong(), 0L)

    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        val item = newItem as SubsiteMiniListItem
        add(if (this@SubsiteMiniListItem == item) PayloadResult.IsContentEquals else PayloadResult.CalculateImpossible)
        default(PayloadResult.IsContentEquals)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemSubsiteMiniBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val binding = (holder as ViewHolder).binding
        val avatar = binding.avatar
        val nameView = binding.nameView
        val reactionView = binding.reactionView
        val donationView = binding.donationView

        val donationAmount = data.donationAmount

        nameView.text = data.name
        avatar.setAvatar(data.avatar)

        reactionView.isVisible = data.reactionUrl != null
        reactionView.load(data.reactionUrl)

        // Visibility is set on every bind, but the text is written only for a non-null amount, so
        // a recycled row may keep older text that stays hidden.
        donationView.isVisible = donationAmount != null
        donationAmount?.let {
            donationView.text = holder.itemView.context.getString(
                R.string.donated_with_value,
                it.intOrZero()
            )
        }

        // The listener is read at tap time, not at bind time, so a listener assigned after binding
        // still receives the id.
        binding.root.setOnClickListener {
            listener?.onSubsiteSelected(data.id)
        }
    }

    class ViewHolder(val binding: ListitemSubsiteMiniBinding) : BaseViewHolder(binding.root)
}
