package ru.galnelio.osnova.util

import androidx.navigation.NavOptions
import ru.galnelio.osnova.R

class TransactionAnimations {
    /**
     * None applies no animations. The others pick a set in applyTransitionAnimations.
     */
    enum class Type {
        None,
        Default,
        ViewPager,
        ViewPagerLeftRight,
    }

    companion object {
        /**
         * ViewPagerLeftRight uses the ViewPager animations in mirrored order. None returns the
         * builder unchanged.
         */
        fun applyTransitionAnimations(
            builder: NavOptions.Builder,
            type: Type,
        ): NavOptions.Builder {
            return when (type) {
                Type.Default -> {
                    builder.b(R.anim.nav_default_enter)
                        .c(R.anim.nav_default_exit)
                        .e(R.anim.nav_default_pop_enter)
                        .f(R.anim.nav_default_pop_exit)
                }
                Type.ViewPager -> {
                    builder.b(R.anim.slide_in_right)
                        .c(R.anim.slide_out_left)
                        .e(R.anim.slide_in_left)
                        .f(R.anim.slide_out_right)
                }
                Type.ViewPagerLeftRight -> {
                    builder.b(R.anim.slide_in_left)
                        .c(R.anim.slide_out_right)
                        .e(R.anim.slide_in_right)
                        .f(R.anim.slide_out_left)
                }
                else -> builder
            }
        }
    }
}
