/*
 * Binds a section footer row that shows an action text and an arrow chosen by type, and reports
 * clicks with the section's tag. TYPE_MORE and TYPE_EXPAND use fixed strings and an arrow rotated
 * 0 or 90 degrees. TYPE_GONE hides the arrow and falls back to textRes. The click listener is
 * supplied through setSectionMoreListener rather than the constructor.
 */
package ru.galnelio.osnova.view.listitem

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
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.ListitemSectionMoreBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class SectionMoreListItem(
    private val sectionTag: String,
    private val type: Int = TYPE_MORE,
    @StringRes private val textRes: Int? = null
) : ListItem {

    companion object {
        const val TYPE_GONE = 0
        const val TYPE_MORE = 1
        const val TYPE_EXPAND = 2
    }

    /**
     * Because it is declared outside the constructor, the listener plays no part in equals or
     * diffing; it is null until setSectionMoreListener is called.
     */
    private var mSectionMoreListener: SectionMoreListener? = null

    fun hasDivider() = false

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemSectionMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The uid varies with sectionTag, so the differ keeps sections with different tags apart,
     * while items with equal tags share a uid.
     */
    override val uid: AdapterUid get() = AdapterUid(-703855032, 4, sectionTag.hashCode().toLong(), 0L)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        // Any type other than TYPE_MORE or TYPE_EXPAND, TYPE_GONE included, uses textRes; a null
        // textRes clears the text.
        val actionText: Int? = when (type) {
            TYPE_MORE ->
                // Set action text for TYPE_MORE
                R.string.action_show_all
            TYPE_EXPAND ->
                // Set action text for TYPE_EXPAND
                R.string.action_expand
            else ->
                // Set default textRes
                textRes
        }
        if (actionText != null) {
            viewHolder.binding.textView.setText(actionText)
        } else {
            viewHolder.binding.textView.text = null
        }
        viewHolder.setActionIcon(type)
        viewHolder.binding.container.setOnClickListener(this::onItemClick)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Equality covers sectionTag, type and textRes only, so a change to any of them forces a
        // full rebind.
        if (this == (newItem as SectionMoreListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    private fun onItemClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Without a listener the click is ignored.
        mSectionMoreListener?.onMoreClick(sectionTag)
    }

    fun setSectionMoreListener(sectionMoreListener: SectionMoreListener?) {
        mSectionMoreListener = sectionMoreListener
    }

    /**
     * @see BaseViewHolder
     */
    private inner class ViewHolder(val binding: ListitemSectionMoreBinding): BaseViewHolder(binding.root) {
        fun setActionIcon(type: Int) {
            // Values outside the three constants change nothing, so the arrow keeps the visibility
            // and rotation from this holder's previous bind.
            when (type) {
                TYPE_GONE -> {
                    // Arrow is gone, don't show it
                    binding.imageView.visibility = View.GONE
                }
                TYPE_MORE -> {
                    // Show arrow to the right
                    binding.imageView.visibility = View.VISIBLE
                    binding.imageView.rotation = 0f
                }
                TYPE_EXPAND -> {
                    // Show arrow to the bottom
                    binding.imageView.visibility = View.VISIBLE
                    binding.imageView.rotation = 90f
                }
            }
        }
    }

    interface SectionMoreListener {
        fun onMoreClick(sectionTag: String)
    }
}
