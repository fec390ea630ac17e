/*
 * Wraps the Compose HeaderSubtitleRow in a FrameLayout and forwards its two click callbacks to a
 * listener assigned by the host. Nothing is drawn until setContent runs. The listener may be set
 * before or after that call, since both lambdas read it only when a click happens.
 */
package ru.galnelio.feature_post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.feature_post.ui.component.HeaderSubtitleState
import ru.galnelio.feature_post.ui.component.HeaderSubtitleRow
import ru.galnelio.core_theme.ComposeTheme
import androidx.compose.ui.Modifier

class HeaderSubtitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  interface Listener {
    fun onClick()
  }

  /**
   * Any click that arrives before this is assigned is dropped by the isInitialized checks in
   * setContent.
   */
  lateinit var listener: Listener

  val composeView = ComposeView(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )
		// Unlike the other views here, the composition is disposed on every detach from the
		// window, pooled or not.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
  }

  init {
    addView(composeView)
  }

  fun setContent(state: HeaderSubtitleState) {
    composeView.setContent {
      ComposeTheme {
        HeaderSubtitleRow(
          Modifier,
          state,
          onTelegramIndicatorClicked = { if (::listener.isInitialized) listener.onClick() },
          // The listener must also be a PostHeaderView.Listener to take the subscribe click.
          onSubsiteNameClick = { if (::listener.isInitialized) (listener as PostHeaderView.Listener).onSubscribeClick() },
        )
      }
    }
  }

}
