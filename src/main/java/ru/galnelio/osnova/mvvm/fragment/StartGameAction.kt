/*
 * Runs the game loop for GameFragment. After a random pause it drops one item from the top of the
 * arena, animates it falling and rotating, and repeats until the coroutine is cancelled. The pause
 * length depends on fragment.money, which is checked before the loop and again after each drop.
 * Finished items are hidden rather than removed, and later drops reuse them.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.widget.FrameLayout
import androidx.core.view.children
import kotlinx.coroutines.delay
import ru.galnelio.osnova.view.widget.game.GameItem

internal class StartGameAction(
    private val fragment: GameFragment
) {
    suspend operator fun invoke() {
        // Above 150 money the pauses last 100 to 400 ms, and from 51 to 150 they last 150 to 800
        // ms. At 50 or less the fragment's bounds stay unchanged, which is 300 to 1500 ms at the
        // start.
        when {
            fragment.money > 150 -> {
                fragment.minDelay = 100
                fragment.maxDelay = 400
            }
            fragment.money > 50 -> {
                fragment.minDelay = 150
                fragment.maxDelay = 800
            }
        }

        while (true) {
            // When endGame cancels the coroutine, the cancellation takes effect at this delay.
            delay((fragment.minDelay..fragment.maxDelay).random().toLong())

            val data = GameItem.GameData(player = fragment.roles.random())
            val arena = fragment.binding!!.arena

            // reuse an item that has already finished falling
            val existedItem = arena.children.filter {
                it is GameItem && it.alpha == 0.0F
            }.firstOrNull() as? GameItem

            val item = existedItem ?: GameItem(arena.context)

            item.setPlayer(data)
            // The random x keeps the item within the arena width. A new item has not been measured
            // yet, so its measured width and height are 0: it may start anywhere from 0 to
            // arena.width, with y at 0.
            item.translationX = (0..arena.width - item.measuredWidth).random().toFloat()
            item.translationY = -item.measuredHeight.toFloat()
            item.alpha = 1.0F

            // Only new items are added to the arena and given wrap-content layout params.
            if (existedItem == null) {
                arena.addView(item)
                item.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
            }

            val degree = (300..600).random().toFloat()
            val duration = (2_000..3_000).random().toLong()

            // The item falls to the root view's height while turning 300 to 600 degrees over 2 to
            // 3 s. When the fall ends, the item is hidden for reuse and its role is told whether
            // it was caught.
            item.animate()
                .translationY(item.rootView.rootView.height.toFloat())
                .rotation(degree)
                .setDuration(duration)
                .withEndAction {
                    item.alpha = 0.0F
                    data.player.onDisappear(item.caught)
                }
                .start()

            // Repeats the speed check, so money earned during a game makes the drops faster.
            when {
                fragment.money > 150 -> {
                    fragment.minDelay = 100
                    fragment.maxDelay = 400
                }
                fragment.money > 50 -> {
                    fragment.minDelay = 150
                    fragment.maxDelay = 800
                }
            }
        }
    }
}
