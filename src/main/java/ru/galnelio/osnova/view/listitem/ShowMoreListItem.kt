/*
 * Shows a show-more row backed by a ShowMoreView whose compose content is set on each bind. The
 * view's subscribe click becomes onShowMoreClick with this item's entityKey, passed to an optional
 * Listener. The entityKey alone determines the uid, equality, hash code and diff result. So two
 * items with the same key are interchangeable in the list.
 */
package ru.galnelio.osnova.view.listitem

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.compose.runtime.currentComposer

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

import unnamed.ShowMoreContent

class ShowMoreListItem(
    private val entityKey: String
) : ListItem {
    var listener: Listener? = null
    override val uid: AdapterUid
        get() = AdapterUid(798310462, 4, entityKey.hashCode().toLong(), 0L)

    interface Listener {
        fun onShowMoreClick(entityKey: String)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ShowMoreView(parent.context))
    }

    /**
     * Reads listener when the click happens, so a listener set after bind still receives it, and a
     * null listener drops the click.
     */
    private val viewListener: ShowMoreView.Listener = object : ShowMoreView.Listener {
        override fun onShowMoreSubscribeClicked() {
            listener?.onShowMoreClick(entityKey)
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        holder.view.listener = viewListener
        // The composable content is set anew on each bind and is built from the holder's own view.
        holder.view.composeView.setContent {
            ShowMoreContent(holder.view, 0).invoke(currentComposer, 0)
        }
    }

    override fun isEnabled(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMoreListItem) return false

        if (entityKey != other.entityKey) return false

        return true
    }

    override fun hashCode(): Int {
        return entityKey.hashCode()
    }

    override fun toString(): String {
        return "ShowMoreListItem(entityKey=$entityKey)"
    }

    /**
     * The same key gives IsContentEquals and a different key gives CalculateImpossible. The cast
     * expects the differ to pass only a ShowMoreListItem.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> = newItem.createPayloadBuilder {
        if (entityKey == (newItem as ShowMoreListItem).entityKey) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }
        if (isEmpty()) {
            add(PayloadResult.IsContentEquals)
        }
    }

    class ViewHolder(val view: ShowMoreView) : BaseViewHolder(view)
}
