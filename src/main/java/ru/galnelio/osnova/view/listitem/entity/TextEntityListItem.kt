package ru.galnelio.osnova.view.listitem.entity

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.databinding.ListitemEntityTextBinding

class TextEntityListItem(
        val data: Data
): ListItem {

    /**
     * The uid is derived from entityKey, so rows with different keys get different uids.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-1615135581, 4, data.entityKey.hashCode().toLong(), 0L)

    /**
     * Info for the text entity layout
     *
     * @param entityKey unique key for this content, used to identify changes
     * @param titleRes the text displayed as the title
     * @param subTitleRes if not null, this is the text displayed as the subtitle; the subtitle is
     * hidden when subTitleRes, subtitleText and the result of subtitleSpanFactory are all null
     * @param subtitleText subtitle text used when subTitleRes gives no text
     * @param subtitleSpanFactory builds a spanned subtitle, used when neither subTitleRes nor subtitleText give text
     * @param listener receives the clicks on the item
     */
    data class Data(
            val entityKey: String,
            @StringRes val titleRes: Int,
            @StringRes val subTitleRes: Int? = null,
            val subtitleText: String? = null,
            val subtitleSpanFactory: (() -> Spanned)? = null,
        val listener: EntityListener
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemEntityTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ListitemEntityTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        var textIsVisible = false
        var isSet = false
        val title = data.subTitleRes
        val subTitle = data.subtitleText
        /**
         * The factory runs on every bind, even when subTitleRes or subtitleText will win.
         */
        val spannedSubTitle = data.subtitleSpanFactory?.invoke()

        //Determine whether the subtitle is visible at all
        if (null != title ||
            null != subTitle ||
            null != spannedSubTitle) textIsVisible =
            true

        /**
         * The summary view shows titleRes, while the title view holds the subtitle.
         */
        holder.binding.summary.text = holder.itemView.context.getString(data.titleRes)
        holder.binding.title.visibility = if (textIsVisible) View.VISIBLE else View.GONE
        //Subtitle fill:
        if (null != title) {
            val titleString: CharSequence? = holder.itemView.context.getText(title)
            if (null != titleString) {
                isSet = true
                holder.binding.title.text = titleString
            }
        }

        if (!isSet) {
           // When all three are null this sets null, clearing text left by a recycled holder.
           holder.binding.title.text = subTitle ?: spannedSubTitle
        }

        //Click listener
        holder.itemView.setDebounceOnClickListener {
            // The debounced click always reports entityKey, whatever subtitle is shown.
            data.listener.onEntityClick(data.entityKey)
        }
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // This is an instance comparison, since the class has no equals, so a rebuilt item reports
        // CalculateImpossible. The cast throws for other item types.
        if (this == newItem as TextEntityListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }
}
