/*
 * Hosts a Compose TitleButton inside a FrameLayout so it can serve as a classic RecyclerView row.
 * setListener stores the click listener, and setContent rebuilds the composition from a Data
 * record. The button's click reads the stored listener only when it fires, so the two calls may
 * come in either order.
 */
package ru.galnelio.osnova.view.listitem.entity.titleButton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.entities.TitleButton
import ru.galnelio.core_utils.text.Text

class TitleButtonView : FrameLayout {
    private val composeView = ComposeView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The composition is disposed when the view is detached from the window, but inside a
        // RecyclerView disposal waits until the view is released from the pool.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    private var listener: Listener? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        addView(composeView)
    }

    fun setContent(data: Data) = composeView.setContent {
        TitleButton(
            titleText = data.titleText,
            badge = data.buttonIconRes,
            backgroundColor = colorResource(data.titleColor),
            contentColor = colorResource(data.buttonIconTint),
            modifier = Modifier.padding(top = data.extraTopPaddingDp.dp),
            onClick = { listener?.onClick() }
        )
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    data class Data(
        val titleText: Text.Resource,
        @DrawableRes
        val buttonIconRes: Int?,
        @ColorRes
        val titleColor: Int,
        @ColorRes
        val buttonIconTint: Int,
        @Dimension(unit = Dimension.DP)
        val extraTopPaddingDp: Int
    )

    interface Listener {
        fun onClick()
    }
}
