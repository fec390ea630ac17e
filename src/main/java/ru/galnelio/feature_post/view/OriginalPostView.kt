/*
 * Renders an OriginalPost composable from an OriginalPostState inside a FrameLayout, for hosts
 * built from classic views. One full-width, height-wrapping ComposeView is added at construction.
 * Each setContent call fills it with the post, inset 16dp horizontally and 4dp vertically.
 */
package ru.galnelio.feature_post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.feature_post.ui.component.OriginalPost
import ru.galnelio.feature_post.ui.component.OriginalPostState
import ru.galnelio.core_theme.ComposeTheme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

class OriginalPostView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

	interface Listener {
	}

	val composeView = ComposeView(context).apply {
		layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		)
		// Keeps the composition while the view sits in a recycler pool. It is disposed on a plain
		// detach or when the pool releases the view.
		setViewCompositionStrategy(
			ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
		)
	}

	init {
		addView(composeView)
	}

	fun setContent(state: OriginalPostState) {
		composeView.setContent {
			ComposeTheme { OriginalPost(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), state) }
		}
	}

}
