/*
 * Runs on the fragment's handler every 100 ms while playback is active, copying the player's
 * duration and position into the seek bar and the fragment's time texts. The fragment starts it
 * with handler.post on STATE_READY and stops it with removeCallbacks. While the user drags the
 * thumb it skips the update but still reschedules itself. A missing player reads as 0 ms, giving
 * max 0 and "00:00" texts.
 */
package ru.galnelio.osnova.view.fragment

import java.util.concurrent.TimeUnit

internal class ProgressUpdater(private val fragment: GalleryFragment) : Runnable {
    override fun run() {
        if (!fragment.seeking) {
            // Read the current duration and position from the player
            val duration = fragment.osnovaMediaPlayer.exoPlayer?.duration ?: 0L
            val currentPosition = fragment.osnovaMediaPlayer.exoPlayer?.currentPosition ?: 0L

            // Only the duration's hours choose the position format. For example, position 65432 ms
            // in a three-minute clip gives 1 minute and 65 − 60 = 5 seconds, printed "01:05".
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(duration)

            // Expand the seekBar range
            fragment.seekBar.max = duration.toInt()

            // Make sure progress is in range
            val progress = currentPosition.toFloat()
            // Progress is written only inside [min, max], so a position beyond the max just set is
            // not assigned.
            if (progress >= fragment.seekBar.min.toFloat() && progress <= fragment.seekBar.max.toFloat())
                fragment.seekBar.progress = currentPosition.toInt()

            // Update the texts that show the current time
            if (differenceInHours == 0L) {
                // Duration is less than an hour
                fragment.currentTimeText = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            currentPosition
                        )
                    )
                )
                fragment.updateTimeLabels()
            } else {
                // Duration is greater equal an hour
                fragment.currentTimeText = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(currentPosition),
                    TimeUnit.MILLISECONDS.toMinutes(currentPosition) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            currentPosition
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            currentPosition
                        )
                    )
                )
                fragment.updateTimeLabels()
            }

            // Also update the label that displays the total video duration
            if (TimeUnit.SECONDS.toHours((fragment.seekBar.max / 1000).toLong()) == 0L) {
                // The duration text uses seekBar.max truncated to whole seconds. For example, max
                // 185900 gives 185 s, which is 3 minutes and 185 − 180 = 5 seconds, printed
                // "03:05".
                fragment.durationText = String.format(
                    "%02d:%02d",
                    TimeUnit.SECONDS.toMinutes((fragment.seekBar.max / 1000).toLong()),
                    (fragment.seekBar.max / 1000).toLong() - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.SECONDS.toMinutes((fragment.seekBar.max / 1000).toLong())
                    )
                )
                fragment.updateTimeLabels()
            } else {
                // A 3725000 ms clip lands here: 3725 s gives 1 hour, 62 − 60 = 2 minutes and 3725
                // − 3720 = 5 seconds, printed "01:02:05".
                fragment.durationText = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.SECONDS.toHours((fragment.seekBar.max / 1000).toLong()),
                    TimeUnit.SECONDS.toMinutes((fragment.seekBar.max / 1000).toLong()) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.SECONDS.toHours((fragment.seekBar.max / 1000).toLong())
                    ),
                    (fragment.seekBar.max / 1000).toLong() - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.SECONDS.toMinutes((fragment.seekBar.max / 1000).toLong())
                    )
                )
                fragment.updateTimeLabels()
            }
        }

        // Reposted even while seeking, so updates resume after the drag without another post.
        fragment.handler.postDelayed(this, 100)
    }
}
