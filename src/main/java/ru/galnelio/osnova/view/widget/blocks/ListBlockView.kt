/*
 * Renders a list block as a vertical stack of rows, each holding a marker followed by the item's
 * text. setData clears the root container and builds one horizontal row per item. Ordered lists
 * get a numbered TextView as the marker, and other lists get a small dot. setData then registers a
 * one-shot global layout listener. After measurement, that listener finds every numbered marker by
 * its tag and gives them all one common width, so the item texts start in a single column. Outside
 * an entry, both the number of items and the lines per item are capped.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.allViews
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.feature_text_parser_api.views.SimpleTextView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockListBinding
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class ListBlockView constructor(context: Context) :
    BlockView<BlockData<ListBlockView.Data>>(context, null) {

    companion object {
        /**
         * Index of the first row; only rows after it get a top margin.
         */
        const val DEFAULT_INDEX = 0
    }

    data class Data(
        val block: DBBlock,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    )

    private val binding = WidgetBlockListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        BlockView.initDebugFeatures(binding.root)
    }

    override fun setData(data: BlockData<Data>) {
        super.setData(data)
        val list = binding.root
        // Starting from an empty container makes repeated calls on a reused view replace rows
        // instead of appending to them.
        list.removeAllViews()

        // listItems may be null; then no rows are added, and the listener registered below finds
        // no markers and changes nothing.
        val items = data.block.block.listItems
        items?.forEachIndexed { index, item ->
            if (index >= if (data.inEntry) Int.MAX_VALUE else 5) return@forEachIndexed
            list.addView(LinearLayoutCompat(context, null).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                ).apply {
                    // The first row sits flush at the top; each later row gets an 8dp gap above
                    // it.
                    if (index > DEFAULT_INDEX) {
                        topMargin = 8.dpToPxInt(context)
                    }
                }

                addView(
                    if (blockData.block.block.contentType == "OL") {
                        LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        ).let { lp ->
                            TextView(context).apply {
                                // markerWidthNormalizerListener finds numbered markers through
                                // this tag, so changing it here without changing the filter there
                                // leaves markers unaligned.
                                tag = "num-marker"
                                // End gravity right-aligns the number inside the width the
                                // listener later sets, so "9." and "10." end at the same edge.
                                gravity = Gravity.END
                                layoutParams = lp
                                setTextAppearance(R.style.TextAppearance_Osnova_Typography_Body2)
                                setTextColor(context.getColor(R.color.grey_ad))
                                // Numbers are 1-based from the item index, e.g. index 2 shows
                                // "3.".
                                text = "${index + 1}."
                            }
                        }
                    } else {
                        // The bullet is a fixed 6dp circle; top gravity with a 10dp top margin
                        // keeps it near the first line of text however far the item wraps.
                        val size = 6.dpToPxInt(context)
                        LinearLayoutCompat.LayoutParams(size, size).also { lp ->
                            lp.leftMargin = 11.dpToPxInt(context)
                            lp.topMargin = 10.dpToPxInt(context)
                            lp.rightMargin = 9.dpToPxInt(context)
                            lp.gravity = Gravity.TOP or Gravity.START
                        }.let { lp ->
                            View(context).apply {
                                layoutParams = lp
                                background = DrawableHelper.newGradientBuilder(context).apply {
                                    setColor(R.color.grey_ad)
                                    setShape(GradientDrawable.OVAL)
                                    setSize(6, 6)
                                }.drawable
                            }
                        }
                    }
                )

                addView(
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    ).let {
                        it.gravity = Gravity.TOP or Gravity.START
                        it.marginStart = 8.dpToPxInt(context)
                        SimpleTextView(
                            ContextThemeWrapper(
                                context,
                                R.style.TextAppearance_Osnova_Typography_Body2
                            )
                        ).apply {
                            setTextWithLinks(
                                text = item,
                                withLinks = blockData.inEntry,
                                selectable = blockData.inEntry,
                                longClickListener = onHyperlinkLongClickListener,
                                anchorClickListener = onAnchorClickListener
                            )
                            updateByDynamicResources(blockData.block.dynamicColors, ::applyTextColorPrimary)
                            gravity = Gravity.START
                            layoutParams = it
                            // Inside an entry an item shows all its lines; elsewhere it stops at 4
                            // lines ending in an ellipsis.
                            maxLines = if (blockData.inEntry) Int.MAX_VALUE else 4
                            ellipsize = if (blockData.inEntry) null else TextUtils.TruncateAt.END
                            setTextColor(context.getColor(R.color.grey_ad))
                        }
                    }
                )
            })
        }

        // Measured widths exist only after a layout pass, so marker alignment is deferred to the
        // next global layout instead of being done while the rows are built.
        list.viewTreeObserver.addOnGlobalLayoutListener(markerWidthNormalizerListener)
    }

    /**
     * Property initializers run during construction, so this object already exists by the time
     * setData is called on a constructed view.
     */
    private val markerWidthNormalizerListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes the listener run once per registration; otherwise it
            // would fire on every layout, including the one its own width changes trigger.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            binding.root.allViews
                .filter { it.tag == "num-marker" }
                .toList()
                .let { children ->
                    if (children.isNotEmpty()) {
                        // The widest measured marker sets the common width, but never below 26dp;
                        // at a density where 26dp is 52px, markers measuring 40px and 58px both
                        // become 58px, and markers that are all 30px become 52px.
                        val width = children.maxOf { it.measuredWidth }
                            .coerceAtLeast(26.dpToPxSystemInt())
                        children.forEach {
                            val lp = it.layoutParams
                            lp.width = width
                            // Reassigning layoutParams, not just mutating them, requests a new
                            // layout so the new width takes effect.
                            it.layoutParams = lp
                        }
                    }
                }
        }
    }
}
