/*
 * Shows an entry-complete block whose pen icon swings back and forth while animated. Callers pair
 * startAnimation with stopAnimation, and the view holds at most one animator.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import java.util.UUID
import ru.galnelio.osnova.databinding.WidgetEntryCompleteBinding
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class EntryCompleteBlockView(
    context: Context,
    attributeSet: AttributeSet? = null
) : BlockView<Any>(context, attributeSet) {
    private val binding = WidgetEntryCompleteBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: ObjectAnimator? = null

    fun startAnimation() {
        // Does nothing if an animator already exists, so repeated starts never stack.
        animator ?: run {
            animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.penIcon,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 8f.dpToPxFloat(context)),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, -15f)
            ).apply {
                repeatCount = ObjectAnimator.INFINITE
                // Infinite reverse repeats move the pen from 0 to 8 dp right and from 0 to -15
                // degrees, then back, 400 ms each way.
                repeatMode = ObjectAnimator.REVERSE
                duration = 400L
                start()
            }
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        // Clearing the reference lets the next startAnimation build a new animator.
        animator = null
    }

    private var hashCodeCache = 0

    override fun equals(other: Any?) =
        super.equals(other)

    // Random hash, computed once per instance
    override fun hashCode(): Int {
        // Zero marks a hash not yet computed; if 527 plus the UUID hash is itself 0, another is
        // drawn on the next call.
        if (hashCodeCache == 0) {
            hashCodeCache = 527 + UUID.randomUUID().hashCode()
        }
        return hashCodeCache
    }
}
