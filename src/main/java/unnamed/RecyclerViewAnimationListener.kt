/*
 * Moves the recycler view's zoomed child between identity and its start translation and scale as
 * the animated value changes; nothing happens while there is no zoomed view.
 */
package unnamed

import android.animation.ValueAnimator

import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class RecyclerViewAnimationListener(
    val recyclerView: OsnovaRecyclerView,
    val startTranslationX: Float,
    val startTranslationY: Float,
    val startScaleX: Float,
    val startScaleY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        recyclerView.zoomedView?.also { zoomedView ->
            zoomedView.translationX = startTranslationX * value
            zoomedView.translationY = startTranslationY * value
            // Value 0 gives scale 1 and value 1 gives startScaleX, e.g. a start scale of 2 at
            // value 0.5 gives 1.5.
            zoomedView.scaleX = 1f + (startScaleX - 1f) * value
            zoomedView.scaleY = 1f + (startScaleY - 1f) * value
        }
    }
}
