/*
 * Renders a link block with the Compose LinkView, hosted in a ComposeView that this view adds as a
 * match-parent, wrap-content child. Each setData replaces the composition content with the new
 * block, the inEntry flag and the current listener callbacks.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class LinkBlockView : BlockView<LinkBlockView.Data> {
    private val composeView: ComposeView

    var listener: Listener? = null

    constructor(context: Context) : super(context, null)

    init {
        composeView = ComposeView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // The composition is disposed when the view detaches from the window or is released
            // from a pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        }

        this.addView(composeView)
    }

    override fun setData(data: Data) {
        super.setData(data)

        composeView.setContent {
            LinkView(
                item = data.block!!,
                inEntry = data.inEntry,
                onLinkClick = listener?.let { it::onLinkClick },
                onLinkLongClick = listener?.let { it::onLinkLongClick }
            )
        }
    }

    data class Data(
        val block: Embeds.DBBlockLink?,
        val inEntry: Boolean = false,
        val imageUrl: String? = null
    )

    interface Listener {
        fun onLinkClick(url: String)
        fun onLinkLongClick(url: String)
    }
}
