/*
 * Shows one media entry as a list tile. It loads the item's image by uri into the card and reports
 * taps with that media item. For videos with a known duration, it also shows an overlay with the
 * length as minutes and seconds. Diffing keys the tile on its media item's hash code, and the tile
 * counts as unchanged only when the whole item equals the new one.
 */
package ru.galnelio.feature_mediapicker_impl.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.transformations
import coil3.size.Scale
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.feature_mediapicker.MediaItem
import ru.galnelio.feature_mediapicker_impl.databinding.ListitemMediaPickerBinding
import unnamed.createPayloadResultBuilder

internal data class MediaPickerListItem(
    private val data: Data,
    private val listener: (MediaItem) -> Unit
) : ListItem {

    data class Data(val mediaItem: MediaItem)
    class ViewHolder(val binding: ListitemMediaPickerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val cropTransformation by lazy { centerCropTransformation() }

    /**
     * The third component comes from mediaItem's hash code, so two tiles for equal media items
     * share a uid.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-1529916313, 4, data.mediaItem.hashCode().toLong(), 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = createPayloadResultBuilder(newItem, "newItem")
        val payloads = builder.results
        // Data class equality compares both data and listener, and any difference is reported as a
        // change that can't be expressed as payloads.
        if (this == newItem as MediaPickerListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ListitemMediaPickerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::ViewHolder)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val binding = (holder as ViewHolder).binding
        binding.imageView.load(data.mediaItem.uri) {
            scale(Scale.FIT)
            transformations(centerCropTransformation())
        }

        binding.cardView.setOnClickListener { listener(data.mediaItem) }

        val duration = data.mediaItem.durationInMs
        // A video without a duration is treated like a still image and shows no overlay.
        val isVideo =
            data.mediaItem.type == MediaItem.Type.VIDEO && null != duration
        binding.overlayView.isVisible = isVideo

        // For example, 125000 ms gives 125 s and prints as 2:05. Minutes are not capped at 59, so
        // 3725000 ms prints as 62:05.
        if (isVideo && duration != null) {
            binding.durationText.text = String.format(
                "%d:%02d",
                duration / 1000 / 60,
                duration / 1000 % 60
            )
        }
    }
}
