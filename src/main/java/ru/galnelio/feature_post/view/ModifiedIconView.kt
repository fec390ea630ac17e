/*
 * Embeds the ModifiedIcon composable, driven by a DatesMenuState, in a FrameLayout so that
 * view-based layouts can show it.
 */
package ru.galnelio.feature_post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.feature_post.ui.component.DatesMenuState
import ru.galnelio.feature_post.ui.component.ModifiedIcon
import ru.galnelio.core_theme.ComposeTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

class ModifiedIconView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

  val composeView = ComposeView(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT,
    )
    // Disposal happens on detach, or on release from a pooling container when the view is pooled.
    setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )
  }

  init {
    addView(composeView)
  }

  fun setContent(state: DatesMenuState) {
    composeView.setContent {
      // The icon fills the ComposeView, whose height wraps its content.
      ComposeTheme { ModifiedIcon(Modifier.fillMaxSize(), state) }
    }
  }

}
