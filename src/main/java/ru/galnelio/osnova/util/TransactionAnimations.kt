/*
 * Maps a transition Type to the enter, exit, pop-enter and pop-exit animations of a Navigation
 * NavOptions.Builder.
 */
package ru.galnelio.osnova.util

import androidx.navigation.NavOptions
import ru.galnelio.osnova.R

class TransactionAnimations {
    enum class Type {
        None,
        Default,
        ViewPager,
        ViewPagerLeftRight,
    }

    companion object {
        fun applyTransitionAnimations(
            builder: NavOptions.Builder,
            type: Type,
        ): NavOptions.Builder {
            // The setters chain on the given builder, so it is changed in place and the same
            // instance is returned; None falls to else and leaves the builder untouched.
            return when (type) {
                Type.Default -> {
                    builder.setEnterAnim(R.anim.nav_default_enter)
                        .setExitAnim(R.anim.nav_default_exit)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter)
                        .setPopExitAnim(R.anim.nav_default_pop_exit)
                }
                Type.ViewPager -> {
                    builder.setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                }
                // Mirror of ViewPager: the new screen enters from the left, and popping reverses
                // the slide to the right.
                Type.ViewPagerLeftRight -> {
                    builder.setEnterAnim(R.anim.slide_in_left)
                        .setExitAnim(R.anim.slide_out_right)
                        .setPopEnterAnim(R.anim.slide_in_right)
                        .setPopExitAnim(R.anim.slide_out_left)
                }
                else -> builder
            }
        }
    }
}
