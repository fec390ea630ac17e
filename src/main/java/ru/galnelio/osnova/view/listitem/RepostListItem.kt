/*
 * Builds one row for a subsite in a repost list, showing its name, avatar and an icon for whether
 * it is already reposted. A tap anywhere on the row forwards the subsite to an optional listener,
 * which is assigned after construction. matchesFilter supports a case-insensitive search on the
 * name for the "Name" tag. Equality and hashing depend on the subsite alone.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemRepostBinding
import ru.galnelio.osnova.db.entities.DBSubsiteRepost
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class RepostListItem(
    private val subsite: DBSubsiteRepost
) : OsnovaListItem {

    interface Listener {
        fun onRepostClick(subsite: DBSubsiteRepost)
    }

    /**
     * Read when the row is clicked, not when it is bound, so it can be set or replaced after
     * binding. While it is null, taps are ignored.
     */
    var listener: Listener? = null

    /**
     * For "Name" with a String term, the check is a case-insensitive substring match, so "Games"
     * matches "gam". A non-String term or a null name gives null, which falls back to super.
     */
    override fun matchesFilter(filterTag: String, o: Any?): Boolean {
        return when (filterTag) {
            "Name" -> {
                (o as? String?)?.let { term ->
                    subsite.name?.contains(term, true)
                }
            }
            else -> super.matchesFilter(filterTag, o)
        } ?: super.matchesFilter(filterTag, o)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ListitemRepostBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val ctx = holder.itemView.context
        holder.binding.name.text = subsite.name
        // The avatar is resized to a 36dp square and center-cropped, with the same placeholder
        // shown while loading and on error.
        val avatarUrl = LeonardoOsnova.getUrl(subsite.avatar, 310)
        // An empty path is replaced so that the error drawable is shown
        Picasso.get()
            .load(if (avatarUrl.isNullOrEmpty()) "http://null" else avatarUrl)
            .resize(36.dpToPx(ctx), 36.dpToPx(ctx))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_rectangle_placeholder)
            .error(R.drawable.osnova_common_rectangle_placeholder)
            .into(holder.binding.avatarImage)
        // The icon shows only when isReposted is exactly true; a null value hides it.
        holder.binding.repostedIcon.isVisible = subsite.isReposted == true

        holder.itemView.setOnClickListener {
            listener?.onRepostClick(subsite)
        }
    }

    override val isSelectable: Boolean get() {
        return true
    }

    override fun getItemType(): Int {
        return 82
    }

    /**
     * The listener is ignored, so two items with equal subsites are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RepostListItem -> false
            subsite != other.subsite -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return subsite.hashCode()
    }

    override fun toString(): String {
        return "RepostListItem(subsite=$subsite)"
    }

    private class ViewHolder(val binding: ListitemRepostBinding) : BaseViewHolder(binding.root)
}
