package ru.galnelio.osnova.mvvm.fragment

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlinx.coroutines.flow.FlowCollector

// Body of MainFragment.togglePlayerView: shows the player at once, hides it with a fade-out
@Suppress("ClassName")
internal class PlayerVisibilityCollector(
    private val fragment: MainFragment
) : FlowCollector<Boolean> {
    private var fade: ObjectAnimator? = null

    /**
     * Showing is immediate and restores the alpha that a fade left at 0, while hiding fades alpha from 1 to 0 over 150 ms.
     */
    override suspend fun emit(value: Boolean) {
        if (value) { fade?.cancel(); fragment.requireBinding().playerView.apply { alpha = 1f; isVisible = true } }
        else fade = ObjectAnimator.ofFloat(fragment.requireBinding().playerView, View.ALPHA, 1f, 0f).apply {
            interpolator = LinearOutSlowInInterpolator()
            duration = 150L
            // Both end and cancel hide the view, so an interrupted fade still leaves it gone
            // rather than visible and half-faded.
            doOnEnd { fragment.requireBinding().playerView.isVisible = false }
            doOnCancel { fragment.requireBinding().playerView.isVisible = false }
        }.also { it.start() }
    }
}
