package ru.galnelio.osnova.view.listitem.entity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.databinding.ListitemEntityTextCloseIconBinding

class TextCloseIconEntityListItem(
    val data: Data
): ListItem {

    /**
     * Identity is the hash of entityKey. Items that keep the default key all share one identity.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-1239680574, 4, data.entityKey.hashCode().toLong(), 0L)

    /**
     * Listener for the close button
     */
    interface Listener {

        /**
         * Called when the close button is pressed
         */
        fun onCloseClick()
    }

    /**
     * Title with a close button
     *
     * @param entityKey unique key for this content, used to identify changes
     * @param titleText the text displayed as the title of the layout
     * @param listener receives the close button clicks
     */
    data class Data(
        val entityKey: String = "close_sheet_entity_key",
        val titleText: Text.Resource,
        val listener: Listener
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemEntityTextCloseIconBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        /**
         * Unlike the other entity items, this holder applies no dynamic colors.
         */
        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: ListitemEntityTextCloseIconBinding
    ): RecyclerView.ViewHolder(binding.root)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        /**
         * The text is resolved against the view's resources on each bind, so it follows the
         * current configuration.
         */
        holder.binding.text.text = data.titleText.resolve(holder.binding.root.resources)

        /**
         * The listener is replaced on every bind so a recycled holder calls the current item's
         * listener.
         */
        holder.binding.closeButton.setOnClickListener {
            data.listener.onCloseClick()
        }
    }
}
