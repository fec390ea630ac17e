package ru.galnelio.osnova.mvvm.fragment

class PlaybackStarter(
    private val fragment: HomeChildFragment
) : Runnable {
    override fun run() {
        // No playable holder yet: fall back to the position reported by the layout manager
        if (fragment.getCurrentPlayableViewHolder() == null) {
            // Without a layout manager the position falls back to 0.
            fragment.currentPlaybackPosition = fragment.layoutManager?.U0() ?: 0
        }

        // If there is still no holder, playback is skipped.
        fragment.getCurrentPlayableViewHolder()?.startPlayback()
    }
}
