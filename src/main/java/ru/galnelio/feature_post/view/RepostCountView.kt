/*
 * Shows a repost count row under a 1dp themed divider, as a Compose block hosted in a FrameLayout
 * for view-based screens. The single ComposeView is added at init and filled by setContent.
 */
package ru.galnelio.feature_post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.feature_post.ui.component.RepostCountState
import ru.galnelio.feature_post.ui.component.repostCount
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_theme.AppTheme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column

class RepostCountView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

	val composeView = ComposeView(context).apply {
		layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		)
		// Disposal follows the view's detach from the window or its release from a pooling
		// container.
		setViewCompositionStrategy(
			ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
		)
	}

	init {
		addView(composeView)
	}

	/**
	 * Each call replaces the previous composition with one built from the new state.
	 */
	fun setContent(state: RepostCountState) {
		composeView.setContent {
			ComposeTheme {
				// The Column stacks the divider above the count so that both span the full width.
				Column(Modifier.fillMaxWidth()) {
					HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, AppTheme.colors.divider)
					repostCount(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp), state)
				}
			}
		}
	}
}
