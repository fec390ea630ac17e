/*
 * Builds a StateListDrawable from optional normal and pressed gradients, and shows the pressed one
 * while the view is pressed or focused. On each state change where an enabled state applies, it
 * clears the tint and restores full opacity before the superclass picks the entry.
 */
package ru.galnelio.core_utils.drawable.ktx

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

class SelectorDrawable(
    val normalState: DrawableState?,
    val pressedState: DrawableState?
) : StateListDrawable() {
    class DrawableState {
        var drawable: GradientDrawable? = null
    }

    init {
        pressedState?.drawable?.let {
            addState(intArrayOf(android.R.attr.state_pressed), it)
            addState(intArrayOf(android.R.attr.state_focused), pressedState.drawable)
        }
        // Added after the pressed entries because an empty set matches any state, and the first
        // matching entry wins.
        normalState?.drawable?.let {
            addState(intArrayOf(), it)
        }
    }

    public override fun onStateChange(states: IntArray): Boolean {
        // The first matching entry of the state set decides the state
        var nextState: DrawableState? = normalState
        // Without state_enabled in the set, the drawable counts as disabled.
        if (android.R.attr.state_enabled !in states) nextState = null
        else for (state in states) {
            if (state == -android.R.attr.state_enabled) {
                nextState = null
                break
            }
            if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed) {
                nextState = pressedState
                break
            }
        }

        if (nextState != null) {
            val alpha = (255 * 1f).toInt()
            setTintList(null)
            setAlpha(alpha)
        }

        return super.onStateChange(states)
    }
}
