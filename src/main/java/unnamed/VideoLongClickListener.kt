/*
 * Long-press handler for a VideoView. Kind 0 always reports mediaData and returns true. Any other
 * kind does so only while binding.media is visible, and otherwise returns false so the press is
 * not consumed.
 */
package unnamed

import android.view.View

import androidx.core.view.isVisible

import ru.galnelio.osnova.view.widget.media.VideoView

class VideoLongClickListener(val view: VideoView, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        return when (kind) {
            0 -> {
                view.mediaLongClickListener?.onMediaLongClick(view.mediaData)
                true
            }
            else -> {
                if (view.binding.media.isVisible) {
                    view.mediaLongClickListener?.onMediaLongClick(view.mediaData)
                    true
                } else false
            }
        }
    }

}
