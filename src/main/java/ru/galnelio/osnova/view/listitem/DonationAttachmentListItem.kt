/*
 * Shows one donation amount as a list row with an optional remove button that reports the row's
 * id. Data carries the id, the sum text and whether removal is allowed. uid is built from the id's
 * hash so the adapter can match rows across updates, and getChangePayloads compares Data by value.
 * The listener must be set on the item before it is bound, because onBind needs it to fill the
 * holder.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.databinding.ListitemDonationAttachmentBinding
import java.util.UUID

class DonationAttachmentListItem(
    private val data: Data
) : ListItem {
    interface Listener {
        fun onRemoveClick(id: String)
    }

    /**
     * The id defaults to a new random UUID. Data built twice without an explicit id therefore
     * gives two different uids and two unequal values.
     */
    data class Data(
        val id: String = UUID.randomUUID().toString(),
        val sum: String,
        val isRemoveAvailable: Boolean
    )

    class ViewHolder(
        val binding: ListitemDonationAttachmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setupViews(data: Data, listener: Listener) {
            with(binding) {
                text.text = data.sum
                card.isVisible = data.isRemoveAvailable

                // The click lambda captures the data passed to this call, so a rebound holder
                // reports the id of the most recently bound item.
                card.setDebounceOnClickListener {
                    listener.onRemoveClick(data.id)
                }
            }
        }
    }

    var listener: Listener? = null

    override val uid: AdapterUid get() = AdapterUid(-1717096425, 4, data.id.hashCode().toLong(), 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        if (data == (newItem as DonationAttachmentListItem).data) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // Nothing changed means the content is the same
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = ListitemDonationAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        // With no listener, the whole bind is skipped, and the text, card visibility and click
        // handler are left as they were.
        val listener = listener ?: return

        viewHolder.setupViews(data, listener)
    }
}
