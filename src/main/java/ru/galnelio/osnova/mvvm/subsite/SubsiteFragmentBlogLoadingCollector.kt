/*
 * Collects loading flags for the fragment's blog loading view and shows or hides it. When a hidden
 * view is about to show, it first puts a new layout transition with all five types enabled on the
 * content layout, so the change is animated.
 */
package ru.galnelio.osnova.mvvm.subsite

import android.animation.LayoutTransition
import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class SubsiteFragmentBlogLoadingCollector(
    private val fragment: SubsiteFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val isLoading = value

        with(fragment) {
            // A true that arrives while the view is already visible is ignored, so the current
            // transition is not rebuilt.
            if (binding.blogLoading.root.visibility == View.VISIBLE && isLoading) {
                return@with
            }

            if (isLoading) {
                LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                    enableTransitionType(LayoutTransition.APPEARING)
                    enableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    enableTransitionType(LayoutTransition.DISAPPEARING)
                    enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                }.let { binding.contentLayout.layoutTransition = it }
            }

            binding.blogLoading.root.isVisible = isLoading
        }
    }
}
