/*
 * Shows preset tip amounts as bubbles. setData and setAccentColor replace the adapter's state and
 * rebind every row. Each bound bubble gets the preset's title and, once one is set, the accent
 * tint. A tap passes the preset at the holder's current position to the Listener.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.RvItemPaymentBubbleBinding
import ru.galnelio.libs_cloudtips.helpers.CommonHelper
import ru.galnelio.libs_cloudtips.models.PresetInfoData

/**
 * Preset amounts as bubbles; a tap hands the preset to the listener.
 */
internal class PresetsAdapter(private val listener: Listener) : RecyclerView.Adapter<PresetsAdapter.ViewHolder>() {

    interface Listener {
        fun onPresetClicked(item: PresetInfoData.Preset)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewBinding = RvItemPaymentBubbleBinding.bind(itemView)

        fun bind(item: PresetInfoData.Preset) {
            viewBinding.bubbleText.text = item.title
            // Once set, accentColor can't go back to null, because setAccentColor takes a plain
            // Int.
            accentColor?.let { CommonHelper.setViewTint(viewBinding.bubbleText, it) }
            itemView.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or a change is
                // pending. The item is read from items at tap time, so it reflects the latest
                // setData.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onPresetClicked(items[bindingAdapterPosition])
                }
            }
        }
    }

    private var items: List<PresetInfoData.Preset> = listOf()
    private var accentColor: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_payment_bubble, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setAccentColor(color: Int) {
        accentColor = color
        notifyDataSetChanged()
    }

    fun setData(newData: List<PresetInfoData.Preset>) {
        items = newData
        notifyDataSetChanged()
    }
}
