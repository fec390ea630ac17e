/*
 * A FrameLayout that wraps a single ComposeView so an achievements row can sit inside a classic
 * view layout. AchievementsContent is a composable extension on this view. Its row reads callbacks
 * at tap time, so callbacks set after composition still take effect, and taps are ignored while no
 * callbacks are set.
 */
package ru.galnelio.feature_achievements.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.feature_achievements.component.AchievementsRow
import ru.galnelio.feature_achievements.component.SubsiteAchievement

class SubsiteAchievementsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    interface Callbacks {
        fun onAchievementClicked(id: Long)

        fun onMoreAchievementsClicked()
    }

    /**
     * Null until setCallbacks is called. Internal visibility lets the AchievementsContent
     * extension read it from within the module.
     */
    internal var callbacks: Callbacks? = null

    /**
     * Hosts the Compose content of this view.
     */
    val composeView = ComposeView(context).apply {
        // Full width, and height wraps the content, so the frame's height follows the composed
        // row.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Dispose the Composition when the view's LifecycleOwner is destroyed
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    init {
        // Added in init, so every instance has the ComposeView as its child from construction on.
        addView(composeView)
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }
}

/**
 * The achievements row of a subsite page, in the app theme; taps go to the view's callbacks.
 */
@Composable
fun SubsiteAchievementsView.AchievementsContent(achievements: ArrayList<*>, total: Int) {
    ComposeTheme {
        AchievementsRow(
            modifier = Modifier.fillMaxWidth(),
            achievements = ImmutableList(achievements.filterIsInstance<SubsiteAchievement>()),
            total = total,
            onAchievementClicked = { callbacks?.onAchievementClicked(it.id) },
            onMoreClicked = { callbacks?.onMoreAchievementsClicked() }
        )
    }
}
