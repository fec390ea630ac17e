/*
 * Entry-shaped placeholder for loading states that inflates its layout into itself.
 * showPlaceholder starts a blink animation on each direct child of the binding's root, and
 * hidePlaceholder clears the animation on each of them.
 */
package ru.galnelio.osnova.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetMockEntryBinding

class MockEntryView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
) : ConstraintLayout(context, set), MockView {
    val binding: WidgetMockEntryBinding = WidgetMockEntryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun showPlaceholder() {
        binding.root.children.forEach {
            // Each child gets its own freshly loaded animation instead of a shared one.
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.f_blink))
        }
    }

    override fun hidePlaceholder() {
        binding.root.children.forEach {
            it.clearAnimation()
        }
    }
}
