/*
 * Hosts the Compose views counter inside a FrameLayout so it can sit in a View-based layout. The
 * constructor adds a wrap-content ComposeView, setCallbacks stores the tap handler, and setContent
 * composes ViewsButtonContent from a PostMenuView.Data.Views.
 */
package ru.galnelio.osnova.view.widget.postMenu.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import ru.galnelio.osnova.view.widget.postMenu.PostMenuView

class ViewsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The composition is disposed when this view is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    /**
     * This is a plain field, not Compose state, so replacing it after setContent does not
     * recompose. Content already shown keeps the old handler until setContent runs again, so call
     * setCallbacks first.
     */
    private var onViewsClick: () -> Unit = {}

    init {
        addView(composeView)
    }

    fun setCallbacks(callback: () -> Unit) {
        onViewsClick = callback
    }

    fun setContent(data: PostMenuView.Data.Views) {
        composeView.setContent {
            ViewsButtonContent(
                count = data.count,
                onlineCount = data.onlineCount,
                onViewsClick = onViewsClick
            )
        }
    }
}
