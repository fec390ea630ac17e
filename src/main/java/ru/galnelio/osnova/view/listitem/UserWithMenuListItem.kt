/*
 * Shows one user row with an avatar, a name and a menu, and sends taps to a listener carried
 * inside the row's data. A tap on the row reports the user, while a tap on the menu button or on
 * the card reports a menu request anchored at the touch point. Items compare by their whole data,
 * listener included.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemWithMenuUserBinding
import ru.galnelio.osnova.ktx.setOnClickWithTouchPoint
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class UserWithMenuListItem(
    val data: Data
) : ListItem {

    data class Data(
        val subsiteId: Int,
        val avatarUrl: String?,
        val name: String?,
        val listener: Listener
    )

    interface Listener {
        fun onUserClick(id: Int)
        fun onMenuClick(id: Int, anchor: Point)
    }

    /**
     * The uid includes the subsite id, so each user row has its own uid.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-2094846659, 4, data.subsiteId.toLong(), 0L)

    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        val item = newItem as UserWithMenuListItem
        add(if (this@UserWithMenuListItem == item) PayloadResult.IsContentEquals else PayloadResult.CalculateImpossible)
        default(PayloadResult.IsContentEquals)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemWithMenuUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) = with((holder as ViewHolder).binding){
        avatar.load(data.avatarUrl) {
            // Placeholder and error use the same drawable, so a loading avatar and a failed one
            // look the same.
            placeholder(R.drawable.source_placeholder_server)
            error(R.drawable.source_placeholder_server)
        }
        name.text = data.name
        root.setOnClickListener { data.listener.onUserClick(data.subsiteId) }
        // setOnClickWithTouchPoint hands the lambda a Point, which is passed on as the menu
        // anchor. The card uses the same handler, so tapping it also opens the menu.
        menu.setOnClickWithTouchPoint { data.listener.onMenuClick(data.subsiteId, it) }
        card.setOnClickWithTouchPoint { data.listener.onMenuClick(data.subsiteId, it) }
    }

    class ViewHolder(val binding: ListitemWithMenuUserBinding) : BaseViewHolder(binding.root)
}
