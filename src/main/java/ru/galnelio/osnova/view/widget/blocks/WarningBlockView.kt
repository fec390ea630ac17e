/*
 * Renders a warning block as one markdown text view, title then body, with the title bolded
 * afterwards. The inEntry flag chooses between a full, selectable rendering and a preview capped
 * at eight lines with an ellipsis.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import ru.galnelio.osnova.databinding.WidgetBlockWarningBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.ktx.clearSpans
import ru.galnelio.osnova.ktx.setBoldSpan
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class WarningBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlockView<BlockData<Embeds.DBBlockWarning>>(context, attrs) {
    private val binding = WidgetBlockWarningBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: BlockData<Embeds.DBBlockWarning>) {
        super.setData(data)

        with (binding.textView) {
            setNativeSelectable(data.inEntry)
            // Both parts are trimmed, and a space is inserted only when the title is non-empty, so
            // title " Note " with text "Be careful" becomes "Note Be careful".
            setMarkdown("${data.block.title.trim()}${if (data.block.title.trim().isEmpty()) "" else " "}${data.block.text.trim()}",
                data.inEntry)
            setLineSpacing(0f, if (data.inEntry) 1.5f else 1.4f)
            maxLines = if (data.inEntry) Int.MAX_VALUE else 8
            ellipsize = if (data.inEntry) null else TextUtils.TruncateAt.END
            markdownDelegateClickListener = this@WarningBlockView.markdownDelegateClickListener

            clearSpans(!data.inEntry)

            // The bold range is found by searching the final displayed text for the title.
            setBoldSpan(text.indexOf(data.block.title), text.indexOf(data.block.title) + data.block.title.length)
        }
    }
}
