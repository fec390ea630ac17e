package ru.galnelio.feature_avatar.scroll

import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The same as [AvatarScrollListener] but for recycler views nested inside a [ViewPager2]
 */
class AvatarViewPagerCallback : ViewPager2.OnPageChangeCallback() {
    private val calculator = AvatarScrollCalculator

    /**
     * Must be assigned before page scroll states arrive; while it is null, state changes are
     * ignored.
     */
    var viewPager: ViewPager2? = null

    fun bindViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
    }

    fun unbindViewPager() {
        viewPager = null
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Dragging and settling both count as not idle.
        val isIdle = state == ViewPager2.SCROLL_STATE_IDLE
        // Only direct RecyclerView children of the pager are visited, since ViewPager2 hosts its
        // pages in one. Each page item that is a ViewGroup is searched for nested recyclers.
        viewPager?.children?.filterIsInstance<RecyclerView>()?.forEach { pages ->
            pages.children.filterIsInstance<ViewGroup>().forEach { findRecyclerViewAndCalculate(it, isIdle) }
        }
    }

    // Searches the view tree depth-first, stopping at the first level that contains recycler views.
    fun findRecyclerViewAndCalculate(viewGroup: ViewGroup, isIdle: Boolean) {
        val recycler = viewGroup.children.filterIsInstance<RecyclerView>().toList()
        if (recycler.isEmpty()) {
            viewGroup.children.filterIsInstance<ViewGroup>().forEach { findRecyclerViewAndCalculate(it, isIdle) }
        } else {
            // Every recycler at this level is updated, not only the first.
            recycler.forEach { calculator.updatePlayback(it, isIdle) }
        }
    }
}

/**
 * Registers, then binds; detach undoes these two steps in reverse order.
 */
internal fun ViewPager2.attach(avatarViewPagerCallback: AvatarViewPagerCallback) {
    registerOnPageChangeCallback(avatarViewPagerCallback)
    avatarViewPagerCallback.bindViewPager(this)
}

internal fun ViewPager2.detach(avatarViewPagerCallback: AvatarViewPagerCallback) {
    avatarViewPagerCallback.unbindViewPager()
    unregisterOnPageChangeCallback(avatarViewPagerCallback)
}
