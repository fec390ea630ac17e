/*
 * Click handler that resets money, lives and the delay bounds on its GameFragment, refreshes their
 * views, launches startGame and hides both the start layout and the clicked view.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class GameStartListener(private val fragment: GameFragment) : Function1<View, Unit> {
    // Resets the game state and starts a new round
    override fun invoke(it: View) {
        fragment.money = 0
        fragment.lives = 5
        fragment.minDelay = 300
        fragment.maxDelay = 1500
        fragment.updateLives()
        fragment.updateMoney()
        // Launched in the fragment's lifecycle scope, so the game coroutine is cancelled when that
        // lifecycle is destroyed; the Job is kept on the fragment.
        fragment.job = fragment.lifecycleScope.launch {
            fragment.startGame()
        }
        fragment.binding!!.startLayout.visibility = View.GONE
        it.visibility = View.GONE
    }
}
