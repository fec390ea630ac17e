/*
 * Hosts the Compose floating menu in a FrameLayout for view-based screens. It adds one full-width
 * ComposeView, and each setContent call replaces that view's composition with the given items and
 * the callbacks held at that point.
 */
package ru.galnelio.osnova.view.widget.floatingMenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import ru.galnelio.core_common.compose.list.ImmutableList

class FloatingMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    /**
     * No-op defaults let setContent run before any callbacks are set.
     */
    private var callbacks: FloatingMenuCallbacks = FloatingMenuCallbacks(
        onCommentClicked = {},
        onDonatedReactionClicked = {},
        onReactionClicked = {}
    )

    init {
        addView(composeView)
    }

    /**
     * This is a plain field, not Compose state, so call it before setContent; a later change is
     * seen only when the content composes again.
     */
    fun setCallbacks(callbacks: FloatingMenuCallbacks) {
        this.callbacks = callbacks
    }

    fun setContent(items: List<FloatingMenuItemData>) {
        composeView.setContent {
            FloatingMenuContent(
                modifier = Modifier,
                items = ImmutableList(items),
                callbacks = callbacks
            )
        }
    }
}
