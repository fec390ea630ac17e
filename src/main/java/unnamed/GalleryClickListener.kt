/*
 * Gallery click listener. Mode 0 either shows the paused state or calls M(true) and switches the
 * button to the playing state, depending on Y(). Any other mode calls showImage.
 */
package unnamed

import android.view.View
import androidx.media3.common.BasePlayer
import ru.galnelio.osnova.view.fragment.GalleryFragment

class GalleryClickListener(val fragment: GalleryFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // With a null player the safe call yields null, which is not true, so the else
                // branch runs.
                if ((fragment.getOsnovaMediaPlayer().player as BasePlayer?)?.Y() == true) {
                    fragment.showPausedState()
                } else {
                    (fragment.getOsnovaMediaPlayer().player as BasePlayer?)?.M(true)
                    fragment.getPlayPauseButton().setImageState(GalleryFragment.PLAYING_STATE_SET, true)
                    // Keeps the screen awake while the player view is in the playing state.
                    fragment.binding!!.playerView.setKeepScreenOn(true)
                }
            }
            else -> {
                fragment.showImage()
            }
        }
    }
}
