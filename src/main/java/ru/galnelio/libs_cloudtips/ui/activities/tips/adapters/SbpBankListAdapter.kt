/*
 * Shows each bank's logo and name in a row, and hands the tapped bank to an optional listener.
 * setData replaces the adapter's own list and redraws all rows. Each bind sets the row's click
 * handler again, and that handler finds the bank by the holder's current position.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.RvItemSbpBankBinding
import ru.galnelio.libs_cloudtips.helpers.SbpHelper

/**
 * With a null listener, taps on rows are ignored.
 */
internal class SbpBankListAdapter(private val listener: ISbpBankListListener?): RecyclerView.Adapter<SbpBankListAdapter.ViewHolder>() {
    interface ISbpBankListListener {
        fun onSbpBankClick(bank: SbpHelper.SbpBank)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewBinding = RvItemSbpBankBinding.bind(itemView)

        fun bind(item: SbpHelper.SbpBank) {
            with(viewBinding) {
                logoImage.load(item.icon)

                titleText.text = item.name
                itemView.setOnClickListener {
                    // The position is read when the row is tapped, not when it is bound. Taps
                    // while it is NO_POSITION (-1) are dropped instead of indexing items with it.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        listener?.onSbpBankClick(items[position])
                    }
                }
            }
        }
    }

    /**
     * Owned by the adapter and changed only through setData; until then it is empty, so no rows
     * are shown.
     */
    private val items = mutableListOf<SbpHelper.SbpBank>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_sbp_bank, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * show until setData is called again.
     */
    fun setData(list: List<SbpHelper.SbpBank>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
