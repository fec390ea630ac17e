/*
 * Hosts a Compose-drawn subsite row inside a classic FrameLayout so it can be used where a View is
 * expected. setData writes into snapshot state that the ComposeView reads, which makes the row
 * recompose with the new data. Taps are forwarded to the Listener by item id, so the listener must
 * be assigned before the user can tap.
 */
package ru.galnelio.osnova.view.widget.blocks.subsiteItem

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

class SubsiteItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Held as Compose snapshot state so that the read inside setContent subscribes the composition
     * and a later setData redraws the row.
     */
    private val stateHolder = mutableStateOf<SubsiteItemState?>(null)
    private var state by stateHolder
    /**
     * Read only inside the click lambdas, so leaving it unset fails with an uninitialized-property
     * error on the first tap rather than at construction.
     */
    lateinit var listener: Listener

    init {
        val content = ComposeView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Disposes the composition whenever the view leaves the window, and it is recomposed
            // from the current state when attached again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                // Nothing is drawn until data has been set
                val data = state ?: return@setContent
                val modifier = Modifier
                    .fillMaxWidth()
                    .clickable { listener.onClicked(data.id) }
                // The onClick that SubsiteItem is given is routed to onUnsubscribe, not onClicked.
                SubsiteItem(modifier = modifier, state = data, onClick = { listener.onUnsubscribe(data.id) })
            }
        }
        addView(content)
    }

    fun setData(data: SubsiteItemState) {
        state = data
    }

    /**
     * onClicked: the row was tapped; onUnsubscribe: the row's subscribe button was tapped.
     */
    interface Listener {
        fun onClicked(id: Long)
        fun onUnsubscribe(id: Long)
    }


}
