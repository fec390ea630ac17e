/*
 * Shows one voter as a row with a round avatar and a name colored by the sign of the vote. A tap
 * on the row is reported as a user click. The listener is a mutable property set after
 * construction. bindViewHolder wires the row click to onItemClick, which does nothing while the
 * listener is null. Equality, hash and text form all come from the DBVoter alone.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemVoterBinding
import ru.galnelio.osnova.db.entities.DBVoter
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class VoterListItem(private val voter: DBVoter) : OsnovaListItem {
    interface Listener {
        fun onUserClick(id: Int): Job
    }

    /**
     * Null until the host assigns it; taps made before that are dropped.
     */
    var listener: Listener? = null

    /**
     * Fixed view type, the same for every voter row.
     */
    override fun getItemType() = 93

    override val isSelectable get() = true

    private fun onItemClick(view: View) {
        // The Job returned by the listener is not kept.
        listener?.onUserClick(voter.userId)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val binding = ListitemVoterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        with(holder as ViewHolder) {
            // A null vote counts as -1, so only a value above zero gets the positive color: 1 is
            // positive, while 0, -1 and null are all negative.
            val value = voter.value ?: -1
            binding.nameText.text = voter.name
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (value > 0) R.color.osnova_theme_skins_ButtonPrimaryPositive
                    else R.color.osnova_theme_skins_ButtonPrimaryNegative
                )
            )
            val avatarUrl = voter.avatarUrl
            // Null or empty URLs are swapped for a fixed URL string so load gets a non-empty path;
            // the circle placeholder also serves as the error image, cropped to a 40 dp square.
            Picasso.get()
                .load(if (avatarUrl.isNullOrEmpty()) "http://null" else avatarUrl)
                .resize(
                    40.dpToPx(context),
                    40.dpToPx(context)
                )
                .centerCrop()
                .placeholder(R.drawable.osnova_common_circle_placeholder)
                .error(R.drawable.osnova_common_circle_placeholder)
                .into(binding.avatarImage)

            // Reset on each bind so a recycled row reports this item's voter.
            itemView.setOnClickListener { onItemClick(it) }
        }
    }

    private class ViewHolder(val binding: ListitemVoterBinding) : BaseViewHolder(binding.root)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoterListItem) return false

        if (voter != other.voter) return false

        return true
    }

    override fun hashCode(): Int {
        return voter.hashCode()
    }

    override fun toString(): String {
        return "VoterListItem(voter=$voter)"
    }
}
