/*
 * Renders an incut block as one markdown text view styled by the block: the Roboto medium face
 * when textSize is "medium", centered when type is "centered". Inside an entry (inEntry) the text
 * is selectable and has no line cap. Elsewhere it stops at eight lines with an end ellipsis.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import ru.galnelio.osnova.databinding.WidgetBlockIncutBinding
import ru.galnelio.osnova.db.Embeds.DBBlockIncut
import ru.galnelio.osnova.ktx.clearSpans
import ru.galnelio.osnova.util.helper.TypeFaceHelper
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class IncutBlockView constructor(context: Context, set: AttributeSet? = null) :
	BlockView<BlockData<DBBlockIncut>>(context, set) {

	private val binding = WidgetBlockIncutBinding.inflate(LayoutInflater.from(context), this, true)

	override fun setData(data: BlockData<DBBlockIncut>) {
		super.setData(data)

		binding.textView.setNativeSelectable(data.inEntry)
		binding.textView.typeface = when (data.block.textSize == "medium") {
			true -> TypeFaceHelper.get(context, "Roboto-Medium.ttf")
			else -> Typeface.DEFAULT
		}
		binding.textView.gravity = when (data.block.type == "centered") {
			true -> Gravity.CENTER
			else -> Gravity.NO_GRAVITY
		}
		binding.textView.maxLines = if (data.inEntry) Int.MAX_VALUE else 8
		binding.textView.ellipsize = if (data.inEntry) null else TextUtils.TruncateAt.END
		// Markdown is set after the line and ellipsis limits. clearSpans runs last, so it acts on
		// the spans setMarkdown just built, and its argument is true only outside an entry. A null
		// block text reaches setMarkdown as null.
		binding.textView.setMarkdown(data.block.text?.trim(), data.inEntry)

		binding.textView.markdownDelegateClickListener = this@IncutBlockView.markdownDelegateClickListener
		binding.textView.clearSpans(!data.inEntry)
	}
}
