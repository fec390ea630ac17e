/*
 * Renders a blank spacer row whose height and background come from a Data value. onBind sets the
 * background resource, then stretches the row to the parent's width and takes its height from
 * either a dimension resource or a dp size. The row reports itself as not enabled and not tracked
 * for visibility. Equality, hashing and diffing compare only the Data, while the uid also mixes in
 * an id that is random per instance when Data has none.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.databinding.ListitemSpaceBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class SpaceListItem(
    val data: Data
) : ListItem {
    /**
     * size is in dp and is used only when heightRes is 0. colorRes goes straight to
     * setBackgroundResource.
     */
    data class Data(
        val size: Int = 10,
        val colorRes: Int = android.R.color.transparent,
        val isVerticalOrientation: Boolean = false,
        val heightRes: Int = 0,
        val itemId: Long? = null
    )

    class ViewHolder(binding: ListitemSpaceBinding) : BaseViewHolder(binding.root)

    // Fallback id for the adapter uid when the data carries no item id
    val randomId = UUID.randomUUID().hashCode()

    override val uid: AdapterUid get() {
        /**
         * Example: Data(itemId = 5) puts 5 in the third field for every instance. Two Data() items
         * with no itemId each get their own random value, so their uids differ even though equals
         * holds for them.
         */
        return AdapterUid(1086936397, 4, data.itemId ?: randomId.toLong(), 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context

        with(holder as ViewHolder) {
            itemView.setBackgroundResource(data.colorRes)

            // Example: heightRes 0 and size 10 give 10dp converted to pixels. A nonzero heightRes
            // wins, and its pixel dimension is truncated by toInt.
            val height = if (data.heightRes != 0)
                context.resources.getDimension(data.heightRes).toInt()
            else
                data.size.dpToPxInt(context)

            // Relies on the row already having layout params, which inflate with a parent
            // supplies. Width is always forced to MATCH_PARENT.
            itemView.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = height
            }
        }
    }

    override fun getChangePayloads(item: DifferListItem): List<PayloadResult> = with(PayloadResultBuilder()) {
        // Goes through equals, so only a Data mismatch counts as a change, and in that case no
        // partial payload is offered.
        if (equals(item as SpaceListItem)) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }

        if (results.isEmpty()) {
            add(PayloadResult.IsContentEquals)
        }

        results
    }

    override fun isEnabled(): Boolean = false
    override fun shouldTrackVisibility(): Boolean = false

    override fun toString() = "SpaceListItem(data=$data)"
    override fun hashCode() = data.hashCode()

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SpaceListItem -> false
        data != other.data -> false
        else -> true
    }
}
