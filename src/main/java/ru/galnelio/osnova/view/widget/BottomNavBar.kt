/*
 * A bottom navigation bar that lays out one item view per configured Tab in a horizontal container
 * and recolors each vector icon by whether its tab is selected. Callers pass a TabBuilder to
 * setTabs, which replaces the tabs list and calls refreshTabs. refreshTabs reuses the existing
 * item views when the tab count is unchanged and rebuilds them otherwise, then reapplies handlers,
 * padding, colors and badges on every pass. Clicks, long presses and selectTab move
 * currentPosition only after TabsListener accepts the change. Badges are drawn at index 2 and 3
 * and a player icon at index 4.
 */
package ru.galnelio.osnova.view.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.google.android.material.textview.MaterialTextView

import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.onClick
import ru.galnelio.osnova.vectorchildfinder.VectorChildFinder
import ru.galnelio.osnova.vectorchildfinder.VectorDrawableCompat

import timber.log.Timber

class BottomNavBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Value-like description of one tab; equals compares all seven properties, so two tabs built
     * with the same arguments are equal.
     */
    class Tab(
        val iconRes: Int,
        val paddingStart: Int = 0,
        val paddingEnd: Int = 0,
        val badgeCount: Int = 0,
        val playerIconEnabled: Boolean = false,
        val animate: Boolean = false,
        val bound: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tab) return false

            if (iconRes != other.iconRes) return false
            if (paddingStart != other.paddingStart) return false
            if (paddingEnd != other.paddingEnd) return false
            if (badgeCount != other.badgeCount) return false
            if (playerIconEnabled != other.playerIconEnabled) return false
            if (animate != other.animate) return false
            if (bound != other.bound) return false
            return true
        }

        /**
         * Folds every field with the multiplier 31, booleans as 1 or 0, so tabs that are equal
         * under equals get the same hash.
         */
        override fun hashCode(): Int {
            var result = iconRes
            result = 31 * result + paddingStart
            result = 31 * result + paddingEnd
            result = 31 * result + badgeCount
            result = 31 * result + (if (playerIconEnabled) 1 else 0)
            result = 31 * result + (if (animate) 1 else 0)
            result = 31 * result + (if (bound) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Tab(iconRes=$iconRes, paddingStart=$paddingStart, paddingEnd=$paddingEnd, " +
                "badgeCount=$badgeCount, playerIconEnabled=$playerIconEnabled, " +
                "animate=$animate, bound=$bound)"
        }
    }

    class TabBuilder {
        val tabs = mutableListOf<Tab>()

        fun addTab(tab: Tab): TabBuilder {
            // Tabs past the fifth are dropped without notice; six addTab calls leave five entries.
            // Returning the builder allows chained calls.
            if (tabs.size < 5) {
                tabs.add(tab)
            }
            return this
        }
    }

    /**
     * Wraps one inflated item view; tabIcon runs findViewById on each access instead of caching.
     * Equality depends on the wrapped view alone.
     */
    class TabView(val view: View) {
        val tabIcon: AppCompatImageView
            get() = view.findViewById(R.id.tabIcon)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabView) return false

            if (view != other.view) return false

            return true
        }

        override fun hashCode(): Int {
            return view.hashCode()
        }

        override fun toString(): String {
            return "TabView(view=$view)"
        }
    }

    /**
     * onTabSelect and onTabLongSelect return whether the bar should adopt the new position;
     * onTabLongClick defaults to false, so the long click goes unconsumed unless it is overridden.
     */
    interface TabsListener {
        fun onTabSelect(position: Int, fromUser: Boolean): Boolean
        fun onTabReselected(position: Int)
        fun onTabLongSelect(position: Int): Boolean
        fun onTabLongClick(position: Int): Boolean {
            return false
        }
    }

    /**
     * refreshTabs keeps tabs and tabsView index-aligned; currentPosition is the index drawn as
     * selected.
     */
    val tabs = mutableListOf<Tab>()
    val tabsView = mutableListOf<TabView>()
    var currentPosition = 0
    var tabsListener: TabsListener? = null
    /**
     * Assigned in init from an attaching inflate, which returns this bar itself, so lookups
     * through it search the whole inflated layout.
     */
    private var navView: View

    companion object

    /**
     * Pulses the view: scales from 1 to 1.15 over 150 ms, then after delay ms calls itself with
     * expand false to scale from 1.15 back to 1. The shrink pass starts nothing further, so the
     * recursion stops after one step.
     */
    private fun View.animateScale(expand: Boolean, delay: Int) {
        val scaleX = PropertyValuesHolder.ofFloat(
            SCALE_X,
            if (expand) 1f else 1.15f,
            if (expand) 1.15f else 1f
        )
        val scaleY = PropertyValuesHolder.ofFloat(
            SCALE_Y,
            if (expand) 1f else 1.15f,
            if (expand) 1.15f else 1f
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY)
        animator.duration = 150L
        animator.interpolator = LinearOutSlowInInterpolator()

        // After growing, shrink back to the normal size
        animator.addListener(onEnd = {
            if (expand) {
                this.postDelayed({
                    this.animateScale(false, delay)
                }, delay.toLong())
            }
        }, onStart = {
            if (expand) {
                visibility = View.VISIBLE
            }
        })

        animator.start()
    }

    /**
     * The position comes from the tag that refreshTabs sets. On a tab that is not current, the bar
     * switches only if onTabLongSelect returns true; on the current tab the press goes to
     * onTabLongClick. With no listener, the press returns false and is not consumed.
     */
    private fun onTabLongPress(view: View): Boolean {
        val position = view.tag as Int

        if (currentPosition != position) {
            val listener = tabsListener
            return if (listener != null && listener.onTabLongSelect(position)) {
                currentPosition = position
                refreshTabs()
                true
            } else {
                false
            }
        }

        val tabsListener = tabsListener
        return tabsListener?.onTabLongClick(position) ?: false
    }

    /**
     * In the layout editor preview, five placeholder tabs are added so that the index-based badge
     * and player views at 2–4 have tabs to render.
     */
    init {
        removeAllViews()
        if (isInEditMode) {
            tabs.add(Tab(android.R.drawable.ic_menu_info_details))
            tabs.add(Tab(android.R.drawable.ic_menu_info_details))
            tabs.add(Tab(android.R.drawable.ic_menu_info_details))
            tabs.add(Tab(android.R.drawable.ic_menu_info_details))
            tabs.add(Tab(android.R.drawable.ic_menu_info_details))
        }
        navView = LayoutInflater.from(context).inflate(R.layout.widget_navbar, this, true)
        refreshTabs()
    }

    /**
     * Reuses views when tabs.size equals tabsView.size. With an equal count and new tab contents,
     * the old views stay and only their properties are reapplied. Any change in count clears the
     * container and inflates everything again.
     */
    private fun refreshTabs() {
        val tabsCount = tabs.size
        val update = (tabsCount == tabsView.size)
        if (!update) {
            tabsView.clear()
            navView.findViewById<LinearLayoutCompat>(R.id.tabsContainer).removeAllViews()
        }

        if (tabs.isEmpty()) {
            return
        }

        for (i in 0 until tabsCount) {
            val selected = (i == currentPosition)
            val tab = if (update) {
                tabsView[i].view
            } else {
                // Inflated without a parent; width 0 with weight 1 splits the container width
                // evenly among all tabs.
                val tab = View.inflate(context, R.layout.widget_navbar_item, null).also {
                    it.layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                }

                navView.findViewById<LinearLayoutCompat>(R.id.tabsContainer).addView(tab)
                tabsView.add(TabView(tab))
                tab
            }
            val tabIcon: AppCompatImageView? = tab.findViewById(R.id.tabIcon)
            val tabLayout: ConstraintLayout = tab.findViewById(R.id.parentLayout)

            // The index is stored in the tag so that the click and long-click handlers can recover
            // the position. The handlers are set again on every refresh, replacing the previous
            // ones.
            tabLayout.tag = i
            // A tap on another tab needs onTabSelect to return true before the selection moves. A
            // tap on the current tab calls onTabReselected and then redraws whatever the listener
            // returns.
            tabLayout.onClick {
                val pos = it.tag as Int
                if (currentPosition != pos) {
                    if (tabsListener?.onTabSelect(pos, true) == true) {
                        currentPosition = pos
                        refreshTabs()
                    }
                } else {
                    tabsListener?.onTabReselected(pos)
                    refreshTabs()
                }
            }
            tabLayout.setOnLongClickListener(::onTabLongPress)

            val tabContainer = tab
            // Only horizontal padding comes from the Tab; vertical padding is forced to 0.
            tabContainer.setPadding(tabs[i].paddingStart, 0, tabs[i].paddingEnd, 0)

            tabIcon?.apply {
                try {
                    // Paths whose names start with "bg" are filled transparent when the boolean
                    // resource is true; otherwise they take the header color when selected and
                    // transparent when not. Paths starting with "stroke" take the brand color when
                    // selected and the plain icon color when not. An exception is logged, and the
                    // badge steps below still run for this tab.
                    val vectorDrawable = VectorChildFinder(context, tabs[i].iconRes, this)

                    vectorDrawable.children
                        .filter { it.key.startsWith("bg") }
                        .forEach {
                            (it.value as? VectorDrawableCompat.VFullPath)?.setFillColor(
                                ContextCompat.getColor(
                                    context,
                                    when {
                                        resources.getBoolean(ru.galnelio.osnova.common.R.bool.a) -> android.R.color.transparent
                                        selected -> R.color.osnova_theme_skins_WidgetsHeader
                                        else -> android.R.color.transparent
                                    }
                                )
                            )
                        }
                    vectorDrawable.children
                        .filter { it.key.startsWith("stroke") }
                        .forEach {
                            (it.value as? VectorDrawableCompat.VFullPath)?.setFillColor(
                                ContextCompat.getColor(
                                    context, when {
                                        selected -> R.color.osnova_theme_skins_BrandPrimary
                                        else -> R.color.osnova_theme_skins_Icon
                                    }
                                )
                            )
                        }

                    // Redraws the image view so that the changed path colors appear.
                    invalidate()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            val tabBadge: MaterialTextView = tab.findViewById(R.id.tabBadge)
            val tabBadgeCount = tabs[i].badgeCount
            val tabShouldAnimate = tabs[i].animate
            val tabShouldBind = tabs[i].bound

            // Show badge count
            if (i == 2) {
                // Counts of 100 or more read "99+", so 150 shows "99+". A count of 0 hides the
                // badge with GONE.
                tabBadge.text = if (tabBadgeCount >= 100) "99+" else tabBadgeCount.toString()
                tabBadge.visibility = if (tabBadgeCount > 0) View.VISIBLE else View.GONE
            }

            // Update badge count
            if (i == 3) {
                // Pulses only when all five conditions hold: the badge is already visible, it has
                // text, the new count is in 1..99, the count differs from the shown text, and
                // bound is true. For example, shown "3" with a new count of 4 pulses and then
                // shows "4". The text is set right after the pulse starts, so the pulse shows the
                // new number.
                if (tabBadge.visibility == View.VISIBLE
                    && tabBadge.text.isNotEmpty()
                    && tabBadgeCount in 1..99
                    && tabBadge.text.toString() != tabBadgeCount.toString()
                    && tabShouldBind) {
                    tabBadge.animateScale(true, 1)
                    tabBadge.text = tabBadgeCount.toString()
                } else if (tabShouldAnimate) {
                    // Text is set before the animation because animateBadge returns early without
                    // calling the callback when the badge is already in its target state. The
                    // callback then writes the final text, including "0" after a shrink.
                    if (tabBadgeCount > 0) tabBadge.text = if (tabBadgeCount >= 100) "99+" else tabBadgeCount.toString()
                    tabBadge.animateBadge(tabBadgeCount > 0) {
                        tabBadge.text = if (tabBadgeCount >= 100) "99+" else tabBadgeCount.toString()
                    }
                } else {
                    // With neither branch taken, visibility and text change at once with no
                    // animation.
                    tabBadge.visibility = if (tabBadgeCount > 0) View.VISIBLE else View.GONE
                    tabBadge.text = if (tabBadgeCount >= 100) "99+" else tabBadgeCount.toString()
                }
            }

            // Show player icon
            if (i == 4) {
                // Grows or shrinks the player icon to match playerIconEnabled; no follow-up work
                // is needed, so the callback is empty.
                tab.findViewById<AppCompatImageView>(R.id.playerIcon)
                    .animateBadge(tabs[i].playerIconEnabled) {}
            }

        }
    }

    private fun View.animateBadge(
        expand: Boolean,
        callback: () -> Unit
    ) {
        // Skips work when the view is already in its target state: VISIBLE for expand, INVISIBLE
        // for collapse. A GONE view asked to collapse still runs the shrink, and the callback does
        // not run when the animation is skipped.
        if ((expand && visibility == View.VISIBLE) || (!expand && visibility == View.INVISIBLE)) {
            return
        }

        // Scales between 0 and 1 over 200 ms: 0→1 to grow, 1→0 to shrink.
        val scaleX = PropertyValuesHolder.ofFloat(
            SCALE_X,
            if (expand) 0f else 1f,
            if (expand) 1f else 0f
        )
        val scaleY = PropertyValuesHolder.ofFloat(
            SCALE_Y,
            if (expand) 0f else 1f,
            if (expand) 1f else 0f
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY)
        animator.duration = 200L
        animator.interpolator = LinearOutSlowInInterpolator()
        animator.addListener(onStart = {
            if (expand) {
                visibility = View.VISIBLE
            }
        })
        // The end listener sets the final visibility and then calls the callback, so the callback
        // sees the badge already shown or hidden.
        animator.addListener(onEnd = {
            if (!expand) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
            }
            callback()
        })
        animator.start()
    }

    /**
     * Works like a tap but passes fromUser through and skips the reselect check, so selecting the
     * current tab still calls onTabSelect.
     */
    fun selectTab(position: Int, fromUser: Boolean) {
        if (tabsListener?.onTabSelect(position, fromUser) == true) {
            currentPosition = position
            refreshTabs()
        }
    }

    /**
     * Copies the builder's list, so later addTab calls have no effect until setTabs runs again.
     * currentPosition is kept as it was.
     */
    fun setTabs(tabBuilder: TabBuilder) {
        tabs.clear()
        tabBuilder.tabs.forEach {
            tabs.add(it)
        }
        refreshTabs()
    }

    /**
     * Hiding uses GONE, so the divider also gives up its layout space.
     */
    fun setDivider(visible: Boolean) {
        val divider = findViewById<View>(R.id.divider)
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
