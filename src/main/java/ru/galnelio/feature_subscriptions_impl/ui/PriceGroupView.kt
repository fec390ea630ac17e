/*
 * Hosts the Compose PriceGroup inside a FrameLayout so that view-based layouts can use it. Each
 * setState call replaces the single ComposeView's content with a themed, bordered group built from
 * that state. Price checks go to the listener that is set at the moment of the check, so
 * setListener and setState may be called in either order.
 */
package ru.galnelio.feature_subscriptions_impl.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.Theme
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroup
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupState

class PriceGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The composition is disposed when the view is detached from the window, except inside a
        // pooling container, where it is disposed when the view is released from the pool.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    init {
        addView(composeView)
    }

    interface Listener {
        fun onItemSelected(id: Int)
    }

    private var listener: Listener? = null

    @Composable
    private fun GroupContent(state: PriceGroupState, view: PriceGroupView) {
        val shape = RoundedCornerShape(16.dp)
        PriceGroup(
            modifier = Modifier
                .clip(shape)
                .border(1.dp, colorResource(R.color.b), shape),
            state = state,
            onPriceChecked = { view.listener?.onItemSelected(it) }
        )
    }

    @Composable
    private fun Content(state: PriceGroupState, view: PriceGroupView) {
        Theme {
            GroupContent(state, view)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setState(state: PriceGroupState) {
        composeView.setContent {
            Content(state, this)
        }
    }
}
