/*
 * Wraps a ComposeView in a FrameLayout and exposes a listener for the subscribe action. The
 * compose content is attached once, at construction.
 */
package ru.galnelio.osnova.view.widget.blocks.showMore

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

class ShowMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultValue: Int = 0
) : FrameLayout(context, attrs, defaultValue) {
    interface Listener {
        fun onShowMoreSubscribeClicked()
    }

    /**
     * As a lateinit property, it must be assigned before its first read, or the read throws.
     */
    lateinit var listener: Listener

    internal val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The composition is disposed when the view leaves the window or is released from a
        // RecyclerView pool.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    init {
        addView(composeView)
    }
}
