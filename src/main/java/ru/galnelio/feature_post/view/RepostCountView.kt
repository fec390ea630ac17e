package ru.galnelio.feature_post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.feature_post.ui.component.RepostCountState
import unnamed.RepostCountScreen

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
		// In a recycled list the composition survives detach and is disposed once the pool
		// releases this view.
		setViewCompositionStrategy(
			ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
		)
	}

	init {
		addView(composeView)
	}

	/**
	 * Each call installs new content, replacing the previous composition.
	 */
	fun setContent(state: RepostCountState) {
		composeView.setContent {
			RepostCountScreen(state = state)
		}
	}
}
