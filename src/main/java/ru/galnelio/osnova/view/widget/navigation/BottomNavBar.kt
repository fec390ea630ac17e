/*
 * Draws a bottom navigation bar from the public tabs list and keeps one inflated tab view per
 * entry. updateTabs matches the views to the list: it rebuilds them all when the counts differ and
 * otherwise reuses them, then sets click handlers, icon colours or avatar image, and badges by
 * position. selectTab moves currentPosition, asking the listener first for animated changes, then
 * runs updateTabs again. Callers must change tabs and then call updateTabs, because a list change
 * alone does not redraw. A shared companion helper scales views in and out and lets a show cancel
 * a hide that is still running.
 */
package ru.galnelio.osnova.view.widget.navigation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations

import com.google.android.material.textview.MaterialTextView

import java.util.WeakHashMap

import ru.galnelio.core_utils.coil3.BorderCircleTransformation
import ru.galnelio.core_utils.coil3.ktx.CenterCropTransformation
import ru.galnelio.core_utils.vectorchildfinder.VectorChildFinder
import ru.galnelio.core_utils.vectorchildfinder.VectorDrawableCompat
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.setDebouncedClickListener

import timber.log.Timber

/**
 * The bar layout is inflated into this view during construction, so root and the tab container
 * exist before any caller fills tabs.
 */
class BottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * An animated selection goes ahead only if onTabChange returns true. The result of
     * onTabLongClick is ignored, because the long-click handler always consumes the event.
     */
    interface TabsListener {
        fun onTabClick(position: Int): Boolean

        fun onTabChange(
            position: Int,
            bundle: Bundle?,
            animate: Boolean
        ): Boolean

        fun onTabSelected(position: Int)

        fun onTabLongClick(position: Int): Boolean
    }

    var tabsListener: TabsListener? = null

    /**
     * updateTabs reads this to mark the current tab. Setting it directly does not redraw;
     * selectTab sets it and then calls updateTabs.
     */
    var currentPosition = 0
    private val root: View
    /**
     * tabsView[i] shows tabs[i], so the two lists must line up by index.
     */
    val tabs = mutableListOf<Tab>()
    val tabsView = mutableListOf<TabView>()

    init {
        removeAllViews()

        // Runs only in the layout preview. It adds five sample tabs so the first updateTabs call
        // below draws a full bar.
        if (isInEditMode) {
            tabs.add(
                Tab(
                    iconRes = android.R.drawable.ic_menu_info_details
                )
            )
            tabs.add(
                Tab(
                    iconRes = android.R.drawable.ic_menu_info_details
                )
            )
            tabs.add(
                Tab(
                    iconRes = android.R.drawable.ic_menu_info_details
                )
            )
            tabs.add(
                Tab(
                    iconRes = android.R.drawable.ic_menu_info_details
                )
            )
            tabs.add(
                Tab(
                    iconRes = android.R.drawable.ic_menu_info_details
                )
            )
        }

        // With attachToRoot true, inflate returns this bar itself. Later lookups through root
        // therefore search the inflated children.
        root = LayoutInflater.from(context).inflate(R.layout.view_bottom_nav_view, this, true)

        // Outside edit mode both lists are empty here, so nothing is drawn yet.
        updateTabs()
    }

    fun updateTabs() {
        // Reuse depends on the count alone. If the sizes match, every existing view is set up
        // again in place; any difference drops all views and inflates new ones. For example, going
        // from 4 to 5 tabs rebuilds all 5.
        val isTabViewMatch = tabs.size == tabsView.size
        if (!isTabViewMatch) {
            tabsView.clear()
            root.findViewById<LinearLayoutCompat>(R.id.barTabContainer)!!.removeAllViews()
        }

        if (!tabs.isEmpty()) {
            val it = tabs
            it.indices
                .forEach { index ->
                    val isCurrent = index == currentPosition

                    val tabNav = if (isTabViewMatch) {
                        tabsView[index].view
                    } else {
                        val tabNav = View.inflate(context, R.layout.view_bottom_nav_tab, null)
                        // Zero width with weight 1 gives every tab an equal share of the container
                        // width.
                        tabNav.layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        root.findViewById<LinearLayoutCompat>(R.id.barTabContainer)!!.addView(tabNav)
                        tabsView.add(TabView(tabNav))
                        tabNav
                    }

                    val container = tabNav.findViewById<ConstraintLayout>(R.id.container)!!
                    container.tag = index
                    // A click goes through selectTab with animate true, so the tab changes only
                    // when onTabChange returns true.
                    container.setDebouncedClickListener {
                        selectTab(index, null, true)
                    }
                    // This replaces the long-click listener from the previous pass. Returning true
                    // consumes the long press whatever the listener returns.
                    container.setOnLongClickListener {
                        tabsListener?.onTabLongClick(index)
                        true
                    }
                    // Only horizontal padding comes from the Tab; vertical padding is always set
                    // to 0.
                    tabNav.setPadding(it[index].paddingStart, 0, it[index].paddingEnd, 0)

                    //choose active
                    tabNav.findViewById<AppCompatImageView>(R.id.bar_tab_item_image)?.let { imageView ->
                        val it = tabs[index]
                        val url = it.imageUrl
                        // Without an image URL, the vector icon's paths are recoloured in place.
                        // Paths whose names start with bg are filled only for the current tab in
                        // day mode and are transparent otherwise. Paths starting with stroke get
                        // the active or normal icon colour. Any exception is logged, and the icon
                        // is left as it was.
                        if (url.isNullOrEmpty()) {
                            try {
                                VectorChildFinder(context, it.iconRes, imageView).apply {
                                    pathMap
                                        .filterKeys { it.startsWith("bg") }
                                        .forEach {
                                            (it.value as? VectorDrawableCompat.VFullPath)?.let { path ->
                                                path.fillColor = context.getColor(
                                                    if (context.resources.getBoolean(R.bool.is_night_mode) || isCurrent.not()) android.R.color.transparent else R.color.nav_icon_inverted
                                                )
                                            }
                                        }
                                    pathMap
                                        .filterKeys { it.startsWith("stroke") }
                                        .forEach {
                                            (it.value as? VectorDrawableCompat.VFullPath)?.let { path ->
                                                path.fillColor = context.getColor(
                                                    if (isCurrent) R.color.icon_active else R.color.nav_icon
                                                )
                                            }
                                        }
                                }
                                // The colours were changed on the drawable's paths, so a redraw is
                                // requested to show them.
                                imageView.invalidate()
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        } else {
                            // With a URL, the avatar loads at 40dp, cropped to a circle with a 2dp
                            // border whose colour marks the current tab. If loading fails, the
                            // tab's icon resource is shown instead.
                            imageView.load(url) {
                                size(40.dpToPxSystemInt())
                                placeholder(R.drawable.ic_default_avatar)
                                error(it.iconRes)
                                transformations(
                                    CenterCropTransformation(),
                                    BorderCircleTransformation {
                                        addBorder(context.getColor(if (isCurrent) R.color.icon_active else R.color.white_400), 2.dpToPxSystemInt())
                                    },
                                )
                            }
                        }
                    }

                    //select badge
                    val badgeCount = tabs[index].badgeCount
                    val animate = tabs[index].animate
                    // Badge behaviour depends on the position, not on the Tab. Position 2 shows a
                    // plain count, position 3 a count that can animate in and out, and position 4
                    // toggles the player icon. Badges at other positions are never touched.
                    tabNav.findViewById<MaterialTextView>(R.id.barTabBadge)!!.let { badge ->
                        if (index == 2) {
                            // Counts of 100 or more show as "99+". For example, 150 shows "99+"
                            // and 0 hides the badge.
                            badge.text = (if (badgeCount >= 100) "99+" else badgeCount.toString())
                            badge.visibility = if (badgeCount > 0) View.VISIBLE else View.GONE
                        }
                        if (index == 3) {
                            // For tab 3 a positive count updates the text at once. Otherwise
                            // the text is set in the toggle callback, which runs only when the
                            // animation ends.
                            if (animate) {
                                val newState = badgeCount > 0
                                if (newState) badge.text = if (badgeCount < 100) badgeCount.toString() else "99+"
                                // When hiding, the text is set only after the shrink ends, so the
                                // old number stays visible while it scales away. If toggleView
                                // returns early because the badge is already in that state, this
                                // callback never runs.
                                toggleView(badge, {
                                    badge.text = if (badgeCount < 100) badgeCount.toString() else "99+"
                                }, newState)
                            } else {
                                badge.visibility = if (badgeCount > 0) View.VISIBLE else View.GONE
                                badge.text = if (badgeCount < 100) badgeCount.toString() else "99+"
                            }
                        }
                        if (index == 4) {
                            // The player icon follows playerIconEnabled. The callback is empty
                            // because nothing else changes when it appears or disappears.
                            toggleView(tabNav.findViewById<AppCompatImageView>(R.id.barTabPlayer)!!, {}, tabs[index].playerIconEnabled)
                        }
                    }
                }
        }
    }

    /**
     * Negative positions and the current position are ignored. If no listener is set, an animated
     * selection is refused, because null is not true; a non-animated call switches directly. A
     * position past the last tab is stored as given, and then no tab is marked current.
     */
    fun selectTab(position: Int, bundle: Bundle?, animate: Boolean) {
        if (position < 0 || currentPosition == position) return
        if (animate && tabsListener?.onTabChange(position, bundle, animate) != true) return
        currentPosition = position

        updateTabs()
    }

    /**
     * GONE also frees the divider's space in the layout.
     */
    fun setDivider(isVisible: Boolean) {
        findViewById<View>(R.id.bottomNavDivider)!!.visibility = (if (isVisible) View.VISIBLE else View.GONE)
    }

    data class Tab(
        @DrawableRes val iconRes: Int,
        val paddingStart: Int = 0,
        val paddingEnd: Int = 0,
        val badgeCount: Int = 0,
        val imageUrl: String? = null,
        val playerIconEnabled: Boolean = false,
        val animate: Boolean = false,
        val bound: Boolean = false,
    )

    data class TabView(val view: View)

    /**
     * addTab quietly drops any tab after the fifth.
     */
    class TabBuilder internal constructor() {

        val tabs = mutableListOf<Tab>()

        fun addTab(tab: Tab) {
            if (tabs.size < 5)
                tabs.add(tab)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Holds hide animations that are still running, keyed weakly by view. It lives in the
         * companion, so all bars share it.
         */
        private val hidingAnimators = WeakHashMap<View, Animator>()

        private fun toggleView(view: View, actionOnHidden: () -> Unit, isVisible: Boolean) {
            // A show first cancels any pending hide on the same view. That is why a show still
            // animates even when the view is VISIBLE mid-hide.
            val runningHide = if (isVisible) hidingAnimators.remove(view) else null
            runningHide?.cancel()
            // The call returns without animating when showing a view that is already visible with
            // no hide pending, or hiding a view that is already INVISIBLE. In both cases
            // actionOnHidden is not run. A GONE view asked to hide still animates.
            if (isVisible && runningHide == null && view.visibility == View.VISIBLE) return
            if (!isVisible && view.visibility == View.INVISIBLE) return

            // Both axes scale from 0 to 1 when showing and from 1 to 0 when hiding, over 200 ms.
            PropertyValuesHolder.ofFloat(
                View.SCALE_X, *floatArrayOf(
                    if (isVisible) 0.0f else 1.0f,
                    if (isVisible) 1.0f else 0.0f
                )
            ).let { scaleX ->
                PropertyValuesHolder.ofFloat(
                    View.SCALE_Y, *floatArrayOf(
                        if (isVisible) 0.0f else 1.0f,
                        if (isVisible) 1.0f else 0.0f
                    )
                ).let { scaleY ->
                    ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
                        duration = 200
                        interpolator = LinearOutSlowInInterpolator()
                        // Only hides are recorded, so a later show can find and cancel them.
                        if (!isVisible) hidingAnimators[view] = this
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // A show starts at zero scale and becomes VISIBLE at the start, so
                                // it grows from nothing.
                                if (isVisible) {
                                    view.scaleX = 0.0f
                                    view.scaleY = 0.0f
                                    view.visibility = View.VISIBLE
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        addListener(object : Animator.AnimatorListener {
                            // Android still calls onAnimationEnd after a cancel. This flag stops a
                            // cancelled hide from making the view INVISIBLE or running the
                            // callback.
                            private var cancelled = false

                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                if (cancelled) return
                                // The entry is removed only if it still points to this animator,
                                // because a newer hide on the same view may have replaced it.
                                if (hidingAnimators[view] === animation) hidingAnimators.remove(view)
                                if (!isVisible) {
                                    // After a hide, the scale is reset to 1 and the view set
                                    // INVISIBLE. The view keeps its space, and the next show
                                    // scales it up from 0.
                                    view.scaleX = 1.0f
                                    view.scaleY = 1.0f
                                    view.visibility = View.INVISIBLE
                                }
                                actionOnHidden.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                }
            }.start()
        }
    }
}
