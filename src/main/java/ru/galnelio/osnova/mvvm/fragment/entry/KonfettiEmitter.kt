/*
 * Plays a confetti burst over the whole activity window each time the model's konfetti flow emits.
 * It does this by attaching scrollButtonLazy's view to the window's decor view and running a
 * particle system on that view.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.flow.FlowCollector
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape

internal class KonfettiEmitter(
    private val fragment: EntryFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        with(fragment) {
            val activity = requireActivity()
            val parent = activity.window.decorView as FrameLayout
            // Detaching first keeps addView from throwing on a view still attached from an earlier
            // burst. On the first burst, removeView has nothing to remove.
            parent.removeView(scrollButtonLazy.value)
            parent.addView(
                scrollButtonLazy.value,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val konfettiView = scrollButtonLazy.value
            ParticleSystem(konfettiView).run {
                // Particle colours come from commentsLayoutLazy's list of colour ints.
                val list: List<Int> = commentsLayoutLazy.value
                addColors(list)
                setDirection(0.0, 359.0)
                b(4F, 7F)
                setTimeToLive(3000L)
                addShapes(Shape.Square, Shape.Circle)
                setPosition(-50F, parent.width + 50F, -50F, -50F)
                c()
            }
        }
    }
}
