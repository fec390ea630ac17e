/*
 * Walks the list's visible rows. Depending on the flag, it either starts playable avatars that are
 * at least 60 percent on screen or pauses every visible one.
 */
package ru.galnelio.feature_avatar.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.feature_avatar.player.PlayableAvatarViewHolder

internal object AvatarScrollCalculator {

    fun updatePlayback(
        recyclerView: RecyclerView,
        allowPlayback: Boolean
    ) = with (recyclerView) {
        val manager = layoutManager
        // Only linear layouts are handled; with any other layout manager nothing starts or stops.
        if (manager !is LinearLayoutManager) return@with
        val firstIndex = manager.findFirstVisibleItemPosition()
        // Positions without a bound holder yield null, and filterIsInstance drops those along with
        // holders that cannot play.
        val lastIndex = manager.findLastVisibleItemPosition()
        (firstIndex..lastIndex).map { index ->
            findViewHolderForAdapterPosition(index)
        }.filterIsInstance<PlayableAvatarViewHolder>().let {
            if (allowPlayback) {
                // Only start avatars that are mostly visible
                it.forEach { holder ->
                    val view = (holder.playableView ?: return@forEach)
                    // For example, a 200px view with 110px visible reports 55 and is left alone.
                    // Views below the threshold are not paused on this path either.
                    if (view.percentageOnScreen >= 60) view.play()
                }
            } else {
                // Pausing clears shouldPlay, so a later STATE_READY from the player's listener
                // does not restart playback.
                it.forEach { holder ->
                    holder.playableView?.apply {
                        shouldPlay = false
                        syncPlayback()
                    } ?: return@forEach
                }
            }
        }
    }

}
