/*
 * Renders a text block by storing the wrapped data through the base class and then configuring its
 * text view. Inside an entry the text view shows full, selectable text with links; elsewhere it
 * shows a preview capped at eight lines with an ellipsis. Link colour then follows the block's
 * dynamic colours.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockTextBinding
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

@SuppressLint("ViewConstructor")
class TextBlockView(context: Context) : BlockView<BlockData<TextBlockView.Data>>(context) {
    data class Data(
        val text: String?,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    )

    private val binding = WidgetBlockTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initDebugFeatures(binding.text)
    }

    @Suppress("MagicNumber")
    override fun setData(data: BlockData<Data>) {
        val widgetData = data.block
        // Must run before the binding below so that blockData holds this data.
        super.setData(data)

        binding.text.apply {
            setTextAppearance(R.style.TextPrimary)
            // In a preview, a ten-line text shows eight lines ending in an ellipsis; inside an
            // entry, no line limit applies.
            maxLines = if (data.inEntry) Int.MAX_VALUE else 8
            ellipsize = if (data.inEntry) null else TextUtils.TruncateAt.END
            setTextWithLinks(
                text = widgetData.text,
                withLinks = data.inEntry,
                selectable = data.inEntry,
                longClickListener = onHyperlinkLongClickListener,
                anchorClickListener = onAnchorClickListener
            )
            // The link colour comes from the block's own dynamic colours, so it can differ from
            // the style set above.
            updateByDynamicResources(widgetData.dynamicColors) {
                it.setLinkColor(getTextActiveColor())
            }
        }
    }
}
