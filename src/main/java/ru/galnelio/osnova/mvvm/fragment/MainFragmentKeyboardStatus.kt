/*
 * Resizes the mini player with the soft keyboard by collecting keyboard statuses for the activity.
 * An open keyboard collapses the player height to 0, and any other status grows it back to
 * playerHeightMax, each over 150 ms. Both branches cancel and replace the shared
 * playerSizeAnimator, so only the newest animation calls updatePlayerSize.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.ValueAnimator
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import ru.galnelio.osnova.util.KeyboardManager

/**
 * Suspends while collecting and returns only when the flow completes or the coroutine is
 * cancelled.
 */
suspend fun collectKeyboardStatus(fragment: MainFragment) {
    fragment.keyboardManager.observeKeyboardStatus(fragment.requireActivity()).collect {
        when (it) {
            KeyboardManager.KeyboardStatus.OPEN -> {
                // Statuses are ignored unless the mini player is visible and video is playing.
                if (!fragment.binding.miniPlayer.isVisible || !fragment.mainViewModel.isVideoPlaying.value) return@collect
                fragment.playerSizeAnimator?.cancel()

                // Goes from the current height to 0, for example 300 down to 0, with
                // updatePlayerSize called on each frame.
                fragment.playerSizeAnimator = ValueAnimator.ofInt(fragment.playerHeight, 0).apply {
                    addUpdateListener {
                        val height = it.animatedValue as Int
                        fragment.updatePlayerSize(height)
                    }
                    // Once the collapse ends, PlayerViewEndListener hides the mini player and
                    // resets its alpha.
                    addListener(PlayerViewEndListener(fragment))
                    interpolator = LinearOutSlowInInterpolator()
                    duration = 150
                    start()
                }
            }
            else -> {
                if (!fragment.binding.miniPlayer.isVisible || !fragment.mainViewModel.isVideoPlaying.value) return@collect
                fragment.playerSizeAnimator?.cancel()

                fragment.playerSizeAnimator = ValueAnimator
                    .ofInt(fragment.playerHeight, fragment.playerHeightMax).apply {
                        addListener(PlayerViewStartListener(fragment))
                        addUpdateListener {
                            val height = it.animatedValue as Int
                            fragment.updatePlayerSize(height)
                        }
                        interpolator = LinearOutSlowInInterpolator()
                        duration = 150
                        start()
                    }
            }
        }
    }
}
