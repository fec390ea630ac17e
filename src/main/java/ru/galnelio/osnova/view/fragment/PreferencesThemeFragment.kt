/*
 * Shows a settings screen with switches for dark theme, for following the system theme and, below
 * Android Q, for battery-saver theme. The three boolean fields mirror the night mode kept in
 * preferenceStorage: loadThemeState fills them and getThemeBlock builds the switches from them. A
 * switch change goes to applyTheme, which logs an analytics event, saves the new mode, reloads the
 * fields, then after a delay applies the mode app-wide and rebuilds the block. onResume rebuilds
 * the block so it matches the stored mode.
 */
package ru.galnelio.osnova.view.fragment

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.galnelio.dtf.R
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.addDividers
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo

class PreferencesThemeFragment : OsnovaPreferencesFragment() {

    /**
     * At most one of these is true, since loadThemeState compares one stored mode with three
     * different constants; all false means MODE_NIGHT_NO or any other stored value.
     */
    private var darkTheme = false
    private var autoSystemTheme = false
    private var autoBatteryTheme = false

    /**
     * Returns true for every theme code, including unknown ones, which change nothing. When an
     * automatic mode is switched off, the saved mode falls back on darkTheme; for example, with
     * follow-system on, darkTheme is false, so turning it off saves MODE_NIGHT_NO.
     */
    private fun applyTheme(theme: Int, checked: Boolean): Boolean =
        when (theme) {
            BATTERY_THEME -> {
                analyticsManager.logEvent(if (checked) "dark_theme_auto_enable" else "dark_theme_auto_disable")

                preferenceStorage.appDarkTheme = (
                    if (checked) AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                    else if (darkTheme) AppCompatDelegate.MODE_NIGHT_YES
                    else AppCompatDelegate.MODE_NIGHT_NO
                )

                // Reloads the fields before the block is rebuilt below, so the switches show the
                // mode just saved.
                loadThemeState()

                // The coroutine is bound to the view lifecycle: if the view is destroyed within
                // the delay, the mode stays saved but is not applied and the block is not rebuilt.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(TRANSITION_DURATION)

                    // darkTheme was already reloaded, so it is true only if MODE_NIGHT_YES was
                    // saved, and this picks the same mode that was stored.
                    AppCompatDelegate.setDefaultNightMode(
                        if (checked) AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                        else if (darkTheme) AppCompatDelegate.MODE_NIGHT_YES
                        else AppCompatDelegate.MODE_NIGHT_NO
                    )

                    updatePreferenceBlock(getThemeBlock())
                }

                true
            }
            DARK_THEME -> {
                analyticsManager.logEvent(if (checked) "dark_theme_enable" else "dark_theme_disable")

                preferenceStorage.appDarkTheme = (
                    if (checked) AppCompatDelegate.MODE_NIGHT_YES
                    else AppCompatDelegate.MODE_NIGHT_NO
                )

                loadThemeState()

                viewLifecycleOwner.lifecycleScope.launch {
                    delay(TRANSITION_DURATION)

                    AppCompatDelegate.setDefaultNightMode(
                        if (checked) AppCompatDelegate.MODE_NIGHT_YES
                        else AppCompatDelegate.MODE_NIGHT_NO
                    )

                    updatePreferenceBlock(getThemeBlock())
                }

                true
            }
            FOLLOW_SYSTEM -> {
                analyticsManager.logEvent(if (checked) "dark_theme_auto_enable" else "dark_theme_auto_disable")

                preferenceStorage.appDarkTheme = (
                    if (checked) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    else if (darkTheme) AppCompatDelegate.MODE_NIGHT_YES
                    else AppCompatDelegate.MODE_NIGHT_NO
                )

                loadThemeState()

                viewLifecycleOwner.lifecycleScope.launch {
                    delay(TRANSITION_DURATION)

                    AppCompatDelegate.setDefaultNightMode(
                        if (checked) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        else if (darkTheme) AppCompatDelegate.MODE_NIGHT_YES
                        else AppCompatDelegate.MODE_NIGHT_NO
                    )

                    updatePreferenceBlock(getThemeBlock())
                }

                true
            }
            else -> true
        }

    private fun getThemeBlock(): PreferenceBlock = with(PreferenceBlock.PreferenceBlockBuilder
        .setContext(requireContext(), preferenceStorage)) {
        // The manual dark switch is disabled while either automatic mode is on.
        addSwitchItem(PreferenceViewInfo(
            titleRes = R.string.settings_theme_dark,
            isEnabled = !autoSystemTheme && !autoBatteryTheme,
            initial = darkTheme,
            onCheckedChange = { applyTheme(DARK_THEME, it) }
        ))
        addSwitchItem(PreferenceViewInfo(
            titleRes = R.string.settings_theme_auto_system,
            initial = autoSystemTheme,
            onCheckedChange = { applyTheme(FOLLOW_SYSTEM, it) }
        ))
        // The battery-saver option is offered only below Android Q
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) addSwitchItem(PreferenceViewInfo(
                titleRes = R.string.settings_theme_auto_battery,
                initial = autoBatteryTheme,
                onCheckedChange = { applyTheme(BATTERY_THEME, it) }
            ))
        val margin = resources.getDimension(R.dimen.app_margin).toInt()
        // Uses the builder's shared block, and the !! throws if it is null. Its items are replaced
        // with the ones gathered by addSwitchItem, passed through addDividers.
        PreferenceBlock.PreferenceBlockBuilder.sharedBlock!!.apply {
            setPadding(margin, 0, margin, 0)
            preferenceItems = this@with.preferenceItems.addDividers().toCollection(ArrayList())
        }
    }

    /**
     * Puts the block in the list in place of the previous one.
     */
    private fun updatePreferenceBlock(block: PreferenceBlock) {
        // Does nothing while binding is null; clearing first keeps only one block in the list.
        binding?.listLayout?.run {
            removeAllViews()
            addView(block)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.settings_theme_dark)
    }

    override fun onResume() {
        super.onResume()
        refreshBlock()
    }

    private fun refreshBlock() {
        // Skips the rebuild when the fragment has no view, since updatePreferenceBlock needs the
        // view's layout.
        if (view == null) return

        loadThemeState()
        updatePreferenceBlock(getThemeBlock())
    }

    /**
     * Any stored value other than the three modes checked here leaves all three flags false.
     */
    private fun loadThemeState() {
        val mode = preferenceStorage.appDarkTheme
        darkTheme = mode == AppCompatDelegate.MODE_NIGHT_YES
        autoSystemTheme = mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        autoBatteryTheme = mode == AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    }

    companion object {
        /**
         * Delay in milliseconds before a new night mode is applied.
         */
        private const val TRANSITION_DURATION = 250L

        /**
         * Codes that only pick a branch in applyTheme; any other value falls through to the else
         * branch.
         */
        private const val DARK_THEME = 2
        private const val FOLLOW_SYSTEM = -1
        private const val BATTERY_THEME = 3
    }
}
