/*
 * Shows a row holding one completion block whose animation runs only while the row is attached.
 * The holder's init adds the block, tagged "complete", to a generic container. onAttached and
 * onDetached find the block by that tag to start and stop it. Their safe casts and calls do
 * nothing for a holder of another type or a missing view.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemContainerBinding
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.blocks.EntryCompleteBlockView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EntryCompleteListItem : OsnovaListItem {
    override fun getItemType(): Int
        = 41

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Runs on each attach, so a row scrolled back into view restarts the animation that onDetached
     * stopped.
     */
    override fun onAttached(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.binding?.container?.findViewWithTag<EntryCompleteBlockView>("complete")?.startAnimation()
    }

    override fun onDetached(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.binding?.container?.findViewWithTag<EntryCompleteBlockView>("complete")?.stopAnimation()
    }

    private class ViewHolder(val binding: ListitemContainerBinding) : BaseViewHolder(binding.root) {
        init {
            // Full width, content height, with 8dp above and below the block.
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = 8.dpToPx(context)
            layoutParams.bottomMargin = 8.dpToPx(context)
            val block = EntryCompleteBlockView(context)
            block.tag = "complete"
            binding.container.addView(block, layoutParams)
        }
    }
}
