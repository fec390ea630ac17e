/*
 * Shows one title row whose text comes from a string resource in Data. The uid is built from the
 * hash of entityKey, and onBind only sets the title text.
 */
package ru.galnelio.osnova.view.listitem.entity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemEntityTextTitleBinding

data class TitleTextEntityListItem(
    val data: Data
) : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(-260790628, 4, data.entityKey.hashCode().toLong(), 0L)
    /**
     * Takes the context from itemView; the cast needs a holder made by this class's
     * createViewHolder.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        val binding = vh.binding
        with(data) {
            val root = vh.itemView
            with(binding) {
                title.text = root.context.getString(titleRes)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemEntityTextTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(
        val binding: ListitemEntityTextTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Instances built with the defaults all share one entityKey, and so one uid, and show the same
     * title resource.
     */
    data class Data(
        val entityKey: String = "AUTH_ACCOUNT",
        @StringRes val titleRes: Int = R.string.auth_popup_uid_title
    )
}
