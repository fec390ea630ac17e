/*
 * Shows a row of reactions inside a classic view layout by hosting one ComposeView that renders
 * ReactionsList in the app theme. Call showReactions to fill it: an empty list hides the whole
 * view, and any other list replaces the Compose content. Set callbacks before showReactions,
 * because the content reads them when it is built.
 */
package ru.galnelio.feature_reaction.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.feature_reaction.component.ReactionsList
import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.feature_reaction.state.ReactionUi

class ReactionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val composeView = ComposeView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The composition is dropped when the view leaves the window or is released from a pooling
        // container, so it must be rebuilt by calling showReactions again.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    /**
     * Three no-op lambdas until a caller assigns real handlers; assigning later does not redraw
     * existing content.
     */
    var callbacks: ReactionCallbacks =
        ReactionCallbacks({}, {}, {})

    init {
        addView(composeView)
    }

    fun showReactions(reactions: List<ReactionUi>, contentId: Long) {
        // GONE also frees the layout space, and the old Compose content stays in place until the
        // next non-empty call.
        if (reactions.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        composeView.setContent {
            ComposeTheme {
                ReactionsList(
                    rowId = contentId,
                    items = ImmutableList(reactions),
                    callbacks = callbacks
                )
            }
        }
    }
}
