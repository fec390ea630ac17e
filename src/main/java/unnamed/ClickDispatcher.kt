package unnamed

import android.view.View

import ru.galnelio.osnova.view.widget.media.MediaView

// Routes a click to the action selected by [kind] on the given [target].
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : View.OnClickListener {
    /**
     * The target must have the type cast in the branch for its kind, or the cast throws
     * ClassCastException. Kinds not listed treat the target as a function of the view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            27 -> {
                val mediaView = target as MediaView
                mediaView.mediaClickListener?.onClick(mediaView)
            }
            else -> {
                // Unchecked cast. The target must accept the clicked view as its single argument,
                // and the view must not be null.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<View, Any?>).invoke(view!!)
            }
        }
    }
}
