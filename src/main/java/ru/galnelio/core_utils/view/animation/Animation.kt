package ru.galnelio.core_utils.view.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import java.util.WeakHashMap
import ru.galnelio.core_utils.view.animation.ktx.DoOnEndListener

/**
 * Base of the view animations. Subclasses give the animators of the forward run (played together,
 * then the sequential ones one after another) and of the reverse run; start plays the forward
 * run, reverse the other one. A new run on a view cancels the one still playing on it.
 */
abstract class Animation {

    open fun createAnimators(view: View): List<Animator> = emptyList()

    open fun forwardAnimators(view: View): List<Animator> = emptyList()

    open fun togetherAnimations(view: View): List<Animator> = emptyList()

    open fun sequentiallyAnimations(view: View): List<Animator> = emptyList()

    open fun reverseAnimators(view: View): List<Animator> = emptyList()

    open fun reverseAnimation(view: View): List<Animator> = emptyList()

    open fun restoreAnimators(view: View): List<Animator> = emptyList()

    fun start(view: View, onEnd: (View.() -> Unit)? = null) {
        val together = createAnimators(view) + forwardAnimators(view) + togetherAnimations(view)
        play(view, together, sequentiallyAnimations(view), onEnd)
    }

    fun forward(view: View, onEnd: (View.() -> Unit)? = null) = start(view, onEnd)

    fun animate(view: View, onEnd: (View.() -> Unit)? = null) = start(view, onEnd)

    fun show(view: View) = start(view)

    fun reverse(view: View, onEnd: (View.() -> Unit)? = null) {
        val together = reverseAnimators(view) + reverseAnimation(view) + restoreAnimators(view)
        play(view, together, emptyList(), onEnd)
    }

    fun hide(view: View) = reverse(view)

    /**
     * Stops whatever run is still playing on the view, before it is animated anew.
     */
    fun prepare(view: View) {
        running.remove(view)?.cancel()
    }

    private fun play(view: View, together: List<Animator>, sequential: List<Animator>, onEnd: (View.() -> Unit)?) {
        prepare(view)
        val set = AnimatorSet()
        val parts = mutableListOf<Animator>()
        if (together.isNotEmpty()) parts += AnimatorSet().apply { playTogether(together) }
        if (sequential.isNotEmpty()) parts += AnimatorSet().apply { playSequentially(sequential) }
        set.playSequentially(parts)
        set.addListener(DoOnEndListener {
            if (running[view] === set) running.remove(view)
            onEnd?.invoke(view)
        })
        running[view] = set
        set.start()
    }

    private companion object {
        val running = WeakHashMap<View, AnimatorSet>()
    }
}
