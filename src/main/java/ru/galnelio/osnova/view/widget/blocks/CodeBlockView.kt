/*
 * Shows a code snippet in a scroll view. The view is capped at eight lines and collapsed to a
 * fixed height outside an entry, and uncapped inside one. setData fills the text, then sets the
 * line limit and scroll height. It then attaches a gesture detector to the scroll view: a long
 * press reports the code to data.listener, and a single tap outside an entry calls data.onClick
 * with the scroll view.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import ru.galnelio.core_common.view.scrollview.TwoWayNestedScrollView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockCodeBinding
import ru.galnelio.osnova.view.widget.blocks.base.BlockView
import ru.galnelio.osnova.view.widget.gestures.GestureListener

class CodeBlockView : BlockView<CodeBlockView.Data> {
    private val codeBinding: WidgetBlockCodeBinding
    /**
     * This is the pixel size of header_height, used as the scroll view height once the text
     * reports eight or more lines.
     */
    private val collapsedHeight: Int

    constructor(context: Context) : super(context, null)

    init {
        codeBinding = WidgetBlockCodeBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        collapsedHeight = context.resources.getDimensionPixelSize(R.dimen.header_height)
        BlockView.initDebugFeatures(codeBinding.root)
    }

    override fun setData(data: Data) {
        super.setData(data)
        val binding = codeBinding
        val text = binding.codeText
        val scrollView = binding.scrollView
        text.text = blockData.code
        text.maxLines = if (data.inEntry) Int.MAX_VALUE else 8
        // lineCount is read right after the text is set; before layout a TextView reports 0, which
        // picks WRAP_CONTENT. For example, 10 lines give collapsedHeight and 5 lines give
        // WRAP_CONTENT.
        scrollView.layoutParams.height = if (text.lineCount < 8) ViewGroup.LayoutParams.WRAP_CONTENT else collapsedHeight

        // Long press and single tap
        val gestureDetector = GestureDetector(context, object : GestureListener {
            override fun onLongPress(e: MotionEvent) {
                // A null code is reported as an empty string.
                data.listener?.onCodeLongPress(blockData.code ?: "")
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!data.inEntry) {
                    data.onClick.invoke(codeBinding.scrollView)
                }
                // Returning false means the detector does not report the tap as handled.
                return false
            }
        })
        // A new detector replaces the previous one on each setData. Events the detector does not
        // consume fall through to the scroll view's own touch handling.
        scrollView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    data class Data(
        val code: String?,
        val inEntry: Boolean = false,
        val onClick: (TwoWayNestedScrollView) -> Unit = { },
        val listener: Listener?
    )

    interface Listener {
        fun onCodeLongPress(code: String)
    }
}
