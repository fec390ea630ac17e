package ru.galnelio.osnova.mvvm.fragment

class PlaybackStarter(
    private val fragment: HomeChildFragment
) : Runnable {
    override fun run() {
        // No playable holder yet: fall back to the position reported by the layout manager
        if (fragment.currentPlayableViewHolder == null) {
            // Without a layout manager the position falls back to 0.
            fragment.currentPlaybackPosition = fragment.layoutManager?.findFirstVisibleItemPosition() ?: 0
        }

        // If there is still no holder, playback is skipped.
        fragment.currentPlayableViewHolder?.startPlayback()
    }
}
