/*
 * Shows a number block as two views: a plain number text in the Roboto medium face and a markdown
 * title. Both follow data.inEntry. Inside an entry they are selectable and have no line cap.
 * Outside an entry the number stops at two lines and the title at eight, each with an end
 * ellipsis.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import ru.galnelio.osnova.databinding.WidgetBlockNumberBinding
import ru.galnelio.osnova.db.Embeds.DBBlockNumber
import ru.galnelio.osnova.ktx.clearSpans
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.util.helper.TypeFaceHelper
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class NumberBlockView constructor(context: Context, set: AttributeSet? = null) :
	BlockView<BlockData<DBBlockNumber>>(context, set) {

	private val binding = WidgetBlockNumberBinding.inflate(LayoutInflater.from(context), this, true)

	override fun setData(data: BlockData<DBBlockNumber>) {
		super.setData(data)

		binding.textView.text = data.block.number.trim()
		binding.textView.setTextIsSelectable(data.inEntry)
		binding.textView.typeface = TypeFaceHelper.get(context, "Roboto-Medium.ttf")
		binding.textView.maxLines = if (data.inEntry) Int.MAX_VALUE else 2
		binding.textView.ellipsize = if (data.inEntry) null else TextUtils.TruncateAt.END

		binding.titleText.setNativeSelectable(data.inEntry)
		// The title is 18sp inside an entry and 16sp elsewhere. The line height set next stays at
		// 20dp in both cases.
		binding.titleText.setTextSize(
			TypedValue.COMPLEX_UNIT_SP,
			if (data.inEntry) 18f else 16f
		)
		binding.titleText.lineHeight = 20.dpToPx(context)
		binding.titleText.maxLines = if (data.inEntry) Int.MAX_VALUE else 8
		binding.titleText.ellipsize = if (data.inEntry) null else TextUtils.TruncateAt.END
		binding.titleText.setMarkdown(data.block.title.trim(), data.inEntry)
		binding.titleText.markdownDelegateClickListener = this@NumberBlockView.markdownDelegateClickListener
		// clearSpans comes after setMarkdown and the listener assignment, so it works on the
		// finished title, and its argument is true only outside an entry.
		binding.titleText.clearSpans(!data.inEntry)
	}

	companion object
}
