/*
 * Shows a fixed list of rating components as tappable tiles, each with an icon and a title, tinted
 * with an accent color. The list, color and listener are set once at construction. Each bind reads
 * the item's selected flag to pick colors, so the tiles reflect whatever the flags hold when a row
 * is bound. Taps go to the listener with the item at the row's current position.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.error
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.helpers.CommonHelper
import ru.galnelio.libs_cloudtips.models.RatingComponent

internal class ComponentsAdapter(
    private val items: List<RatingComponent>,
    private val accentColor: Int,
    private val listener: IComponentsAdapterListener
): RecyclerView.Adapter<ComponentsAdapter.ViewHolder>() {
    interface IComponentsAdapterListener {
        fun onItemClicked(component: RatingComponent)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView = ViewCompat.requireViewById<TextView>(itemView, R.id.plainTextView)
        private val iconImageView = ViewCompat.requireViewById<AppCompatImageView>(itemView, R.id.iconImageView)
        private val iconImageLayout = ViewCompat.requireViewById<FrameLayout>(itemView, R.id.iconImageLayout)
        private val frameLayout = ViewCompat.requireViewById<View>(itemView, R.id.frameLayout)

        fun bind(position: Int) {
            val data = items[position]

            val iconUrl = data.image
            titleTextView.text = data.title
            // Coil loads the image URL asynchronously; if the load fails, the broken-image
            // drawable is shown.
            iconImageView.load(iconUrl) {
                error(R.drawable.ic_baseline_broken_image_24)
            }

            // The click listener looks the item up by current position instead of using the
            // captured data, so it follows the row after moves; clicks during removal are ignored.
            itemView.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(items[bindingAdapterPosition])
                }
            }

            val accentColor = accentColor

            // Selected tiles invert the colors: a white icon on an accent background. Unselected
            // tiles show an accent icon on the dark background inside a white frame.
            if (data.selected) {
                CommonHelper.setViewTint(iconImageView, itemView.context.getColor(R.color.white))
                CommonHelper.setViewTint(iconImageLayout, accentColor)
                CommonHelper.setViewTint(frameLayout, accentColor)
            } else {
                CommonHelper.setViewTint(iconImageView, accentColor)
                CommonHelper.setViewTint(iconImageLayout, itemView.context.getColor(R.color.dark_background))
                CommonHelper.setViewTint(frameLayout, itemView.context.getColor(R.color.white))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_payment_component, parent, false))
    }

    /**
     * The ViewHolder reads from items itself, so only the position is passed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
