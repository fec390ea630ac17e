/*
 * Handles bottom navigation bar events for MainFragment. A tab change stores the position, logs
 * analytics and spins the notifications icon. Selecting tab 3 may also fade in an HTML bell
 * message, selecting tab 1 opens discovery search, and at a root entry the first child fragment is
 * asked about back handling. bellCount links the two paths: onTabChange resets it and
 * onTabSelected counts up for tab 3. A long tap on tab 4 flips the saved night mode.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.discovery.DiscoveryFragment
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar
import ru.galnelio.osnova.view.widget.navigation.isRootEntry

class NavigationTabsListener(
    private val fragment: MainFragment,
    private val navHostFragment: NavHostFragment
) : BottomNavBar.TabsListener {
    /**
     * Number of onTabSelected calls for position 3 since the last onTabChange, matched against
     * messageIndices to pick a message.
     */
    private var bellCount = 0
    /**
     * Call counts from bell_counters; a count's index selects the string at the same index in
     * messages.
     */
    private val messageIndices = fragment.resources.getIntArray(R.array.bell_counters)
    private val messages = fragment.resources.getStringArray(R.array.bell_messages)

    /**
     * Always returns false, with no side effects.
     */
    override fun onTabClick(item: Int) = false

    override fun onTabChange(item: Int, bundle: Bundle?, changedByUser: Boolean): Boolean {
        // Stored for every change, whether or not the user made it.
        fragment.fragmentPosition = item

        if (changedByUser) {
            // Positions 0 to 3 have their own events; any other position logs More.
            val event = when (item) {
                0 -> AnalyticsEvent.Navigation.BottomNav.Home
                1 -> AnalyticsEvent.Navigation.BottomNav.Discover
                2 -> AnalyticsEvent.Navigation.BottomNav.Messenger
                3 -> AnalyticsEvent.Navigation.BottomNav.Notifications
                else -> AnalyticsEvent.Navigation.BottomNav.More
            }
            fragment.analyticsManager.logAnalyticsEvent(event)
        }

        // Logged on every change, not only user changes, with the position in the bundle.
        fragment.analyticsManager.logAnalyticsEvent(
            AnalyticsEvent.Navigation.BottomNav.Click,
            bundleOf("position" to item)
        )

        // Any tab change restarts the bell message sequence from zero.
        bellCount = 0

        // The size check guards the tabsView lookup; the tab 3 icon rotates with the platform
        // accelerate-decelerate interpolator.
        if (item == 3 && item < fragment.binding.bottomNavBar.tabsView.size) {
            val animation = AnimationUtils.loadAnimation(
                fragment.requireContext(), R.anim.anim_rotate_notification
            )
            animation.setInterpolator(
                fragment.requireContext(),
                android.R.anim.accelerate_decelerate_interpolator
            )
            (fragment.binding.bottomNavBar.tabsView[item].view
                .findViewById<View>(R.id.bar_tab_item_image) as AppCompatImageView)
                .startAnimation(animation)
        }

        return true
    }

    override fun onTabSelected(position: Int) {
        if (position == 3) {
            // Repeated taps on the notifications tab may show a message bubble
            val index = ++bellCount
            if (messageIndices.contains(index)) {
                // For example, counts [3, 5] with bellCount 5 give position 1 and messages[1]; the
                // size check skips counts with no matching string.
                val position = messageIndices.indexOf(bellCount)
                if (position != -1 && messages.size > position) {
                    val content = messages[position]

                    val timeout = MainFragment.INITIAL_TAB
                    // A rounded dark background with corner radius 20; it is applied only when the
                    // view is first created below.
                    val background = DrawableHelper.newGradientBuilder(fragment.requireContext()).also {
                        it.setShape(GradientDrawable.RECTANGLE)
                        it.setColor(R.color.black_72)
                        it.setCornerRadius(20)
                    }.drawable
                    // Centred at the bottom, with spacing_16dp side margins and 100dp above the
                    // root's bottom edge.
                    val params = CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                        CoordinatorLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        marginStart = fragment.resources.getDimension(R.dimen.spacing_16dp).toInt()
                        marginEnd = fragment.resources.getDimension(R.dimen.spacing_16dp).toInt()
                        bottomMargin = 100.dpToPxInt(fragment.requireContext())
                    }

                    // Creates the text view once and adds it to the binding root, where later
                    // messages reuse it. It starts at alpha 0 so the fade below reveals it.
                    if (fragment.bellMessageView == null) {
                        fragment.bellMessageView = MaterialTextView(fragment.requireContext(), null).apply {
                            alpha = 0f
                            gravity = Gravity.CENTER
                            setBackground(background)
                            setTextColor(Color.WHITE)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setPadding(16.dpToPxInt(fragment.requireContext()), 12.dpToPxInt(fragment.requireContext()), 16.dpToPxInt(fragment.requireContext()), 12.dpToPxInt(fragment.requireContext()))
                            fragment.binding.root.addView(this, params)
                        }
                    }

                    // Hidden while new text is set; BellMessageStartListener shows it again when
                    // the fade starts.
                    fragment.bellMessageView?.isVisible = false
                    // Message strings are parsed as HTML, so markup in bell_messages styles the
                    // text.
                    fragment.bellMessageView?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)

                    // A running message animation is cancelled and cleared, so a new message
                    // restarts the fade instead of overlapping it.
                    fragment.bellAnimator?.let {
                        it.cancel()
                        fragment.bellAnimator = null
                    }

                    // Fades alpha to 1 over 500 ms from its current value. The start listener
                    // reveals the view and the end listener schedules its hide.
                    fragment.bellAnimator = AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(fragment.bellMessageView as MaterialTextView, View.ALPHA, 1f)
                        )
                        addListener(BellMessageStartListener(fragment))
                        addListener(BellMessageEndListener(fragment))
                        interpolator = LinearOutSlowInInterpolator()
                        duration = 500
                        start()
                    }
                }
            }
            // The tab 3 icon spins on every selection, whether or not a message was shown.
            val animation = AnimationUtils.loadAnimation(
                fragment.requireContext(), R.anim.anim_rotate_notification
            )
            animation.setInterpolator(
                fragment.requireContext(),
                android.R.anim.accelerate_decelerate_interpolator
            )
            (fragment.binding.bottomNavBar.tabsView[position].view
                .findViewById<View>(R.id.bar_tab_item_image) as AppCompatImageView)
                .startAnimation(animation)
        }

        // On tab 1, the first DiscoveryFragment in the nav host turns on search mode and activates
        // its toolbar.
        if (position == 1) {
            navHostFragment.childFragmentManager.fragments
                .filterIsInstance<DiscoveryFragment>()
                .firstOrNull()
                ?.viewModel?.apply {
                    searchMode.value = true
                    toolbarActive.value = true
                }
        }

        // Only at a root back stack entry does the first child fragment, if it is a BaseFragment,
        // have shouldBlockBack called.
        if (fragment.navController.isRootEntry(fragment.navController.currentBackStackEntry)) {
            navHostFragment.childFragmentManager.fragments
                .firstOrNull()
                ?.let { it as? BaseFragment }
                ?.shouldBlockBack()
        }
    }

    /**
     * Logs the long tap for any position, but only position 4 changes anything and returns true.
     */
    override fun onTabLongClick(position: Int): Boolean {
        fragment.analyticsManager.logAnalyticsEvent(
            AnalyticsEvent.Navigation.TabBar.HomeLongTap,
            bundleOf("position" to position)
        )

        // Long tap on the last tab switches between light and dark theme
        if (position == 4) {
            val currentNightMode = fragment.preferenceStorage.appDarkTheme
            // Follow-system and auto-battery flip what is shown now: night from is_night_mode
            // gives NO, and day gives YES. An explicit YES becomes NO, and any other value, such
            // as NO, becomes YES.
            val nightMode = when {
                currentNightMode in arrayOf(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                    ) -> {
                    if (fragment.requireContext().resources.getBoolean(R.bool.is_night_mode)) {
                        AppCompatDelegate.MODE_NIGHT_NO
                    } else {
                        AppCompatDelegate.MODE_NIGHT_YES
                    }
                }
                currentNightMode == AppCompatDelegate.MODE_NIGHT_YES -> {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
                else -> AppCompatDelegate.MODE_NIGHT_YES
            }

            // Saved before being applied so the preference matches the mode; setDefaultNightMode
            // recreates started activities to apply it.
            fragment.preferenceStorage.appDarkTheme = nightMode
            AppCompatDelegate.setDefaultNightMode(nightMode)
            return true
        }
        return false
    }
}
