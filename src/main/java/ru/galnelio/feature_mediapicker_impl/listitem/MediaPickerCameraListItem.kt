/*
 * Supplies a fixed tile for the media picker's list that inflates a card layout and forwards taps
 * on that card to a listener. When diffing, the adapter asks the item for its uid and then its
 * change payloads; when showing it, the adapter asks for a view holder and then calls onBind.
 */
package ru.galnelio.feature_mediapicker_impl.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.feature_mediapicker_impl.databinding.ListitemMediaPickerCameraBinding
import unnamed.createPayloadResultBuilder

/**
 * The default listener ignores clicks, so the tile can be built without one.
 */
internal class MediaPickerCameraListItem(
    private val listener: Listener = object : Listener {
        override fun onClick() {}
    }
) : ListItem {

    fun interface Listener {
        fun onClick()
    }

    class ViewHolder(val binding: ListitemMediaPickerCameraBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Built only from constants, so every instance reports the same uid.
    override val uid: AdapterUid
        get() = AdapterUid(-367006211, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = createPayloadResultBuilder(newItem, "newItem")
        newItem as MediaPickerCameraListItem
        // The item holds no comparable content, so for every newItem a change is reported as
        // impossible to compute.
        builder.add(PayloadResult.CalculateImpossible)
        val payloads = builder.results
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ListitemMediaPickerCameraBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::ViewHolder)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding.cardView.setOnClickListener {
            listener.onClick()
        }
    }
}
