/*
 * Shows one subsite in a SubsiteItemView and forwards the view's click and unsubscribe events to
 * an outer listener. onBind pushes the whole state into the view and hooks up viewListener.
 * Because viewListener looks up the listener at event time, the listener may be set or swapped
 * after binding. When the same subsite's button changes, diffing emits a change payload, and
 * handlePayloads updates the bound view with the new state instead of doing a full rebind. Any
 * other pair of items yields CalculateImpossible.
 */
package ru.galnelio.osnova.view.listitem

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemView

class SubsiteItemListItem(
    val data: Data
) : ListItem {
    /**
     * Both callbacks receive the subsite id that the view reports.
     */
    interface Listener {
        fun onClicked(id: Long)
        fun onUnsubscribe(id: Long)
    }

    data class Data(val state: SubsiteItemState)
    /**
     * Carries the whole new state, not just the button, so the view can be refreshed through
     * setData.
     */
    data class ChangedSubscribedStatePayload(val state: SubsiteItemState) : ChangedPayload

    class ViewHolder(val view: SubsiteItemView) : RecyclerView.ViewHolder(view)

    var listener: Listener? = null

    /**
     * The subsite id feeds the uid, so two items for the same subsite share a uid.
     */
    override val uid: AdapterUid get() = AdapterUid(-1796531036, 4, data.state.id, 0L)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built in code with no attributes and default style 0, so no layout file is
        // inflated.
        return ViewHolder(SubsiteItemView(parent.context, null, 0))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        with(holder as ViewHolder) {
            view.setData(data.state)
            view.listener = viewListener
        }
    }

    override fun getChangePayloads(item: DifferListItem): List<PayloadResult> = PayloadResultBuilder().apply {
        // The cast assumes the other item is a SubsiteItemListItem.
        val newState = (item as SubsiteItemListItem).data.state

        // Only a changed button of the same subsite can be applied in place
        val differentState = data.state.run {
            (button != newState.button) && (id == newState.id)
        }

        // Example: old and new states both with id 7 and different buttons give a Change payload.
        // The same button, or a different id, gives CalculateImpossible.
        if (differentState) {
            add(PayloadResult.Change(ChangedSubscribedStatePayload(newState)))
        } else {
            add(PayloadResult.CalculateImpossible)
        }

        if (results.isEmpty()) {
            add(PayloadResult.IsContentEquals)
        }
    }.results

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean =
        handlePayloadResults(holder, payloads) {
            // Registers updateWithChangedState as the handler for Change payloads.
            PayloadResultHandler.ChangeHandler(::updateWithChangedState)
        }

    private fun updateWithChangedState(holder: ViewHolder, payload: ChangedPayload): Boolean {
        // This item only ever emits ChangedSubscribedStatePayload, so the cast matches what
        // getChangePayloads produces.
        payload as ChangedSubscribedStatePayload

        holder.view.setData(payload.state)
        return true
    }

    /**
     * Created once per item and reads listener on every event. Events are dropped while listener
     * is null.
     */
    val viewListener = object : SubsiteItemView.Listener {
        override fun onClicked(id: Long) {
            this@SubsiteItemListItem.listener?.onClicked(id)
        }

        override fun onUnsubscribe(id: Long) {
            this@SubsiteItemListItem.listener?.onUnsubscribe(id)
        }
    }
}
