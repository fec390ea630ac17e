/*
 * Shows a header block whose style and length depend on the block and on whether it is inside an
 * entry. setData picks the text appearance from the block's style and sets the text with link
 * handling. Outside an entry it then caps the text at eight lines with an ellipsis.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater

import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockHeaderBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class HeaderBlockView : BlockView<BlockData<Embeds.DBBlockHeader>> {
    private val binding: WidgetBlockHeaderBinding

    constructor(context: Context) : super(context, null)

    init {
        binding = WidgetBlockHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // The debug hook is given the text view, not the root.
        BlockView.initDebugFeatures(binding.text)
    }

    override fun setData(data: BlockData<Embeds.DBBlockHeader>) {
        val inEntry = data.inEntry
        super.setData(data)
        binding.text.also { view ->
            view.setTextAppearance(view.context, if (data.block.style == "h2") R.style.Journal_Medium_Header else R.style.Journal_Small_Header)
            // inEntry is passed for both flag arguments. The hyperlink long-click and anchor
            // listeners come from the base view.
            view.setTextWithLinks(
                data.block.text,
                data.inEntry,
                data.inEntry,
                onHyperlinkLongClickListener,
                onAnchorClickListener
            )

            view.maxLines = if (inEntry) Int.MAX_VALUE else 8
            // Inside an entry the ellipsis is removed, so a reused view shows the full text.
            view.ellipsize = if (inEntry) null else TextUtils.TruncateAt.END
        }
    }
}
