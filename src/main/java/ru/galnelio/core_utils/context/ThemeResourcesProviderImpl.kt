/*
 * Reads a color resource under the night mode set through AppCompatDelegate instead of the
 * device's own. Each getThemeColor call picks a uiMode, writes it into one Configuration copy
 * shared by all calls, and resolves the color from a context built on that copy.
 */
package ru.galnelio.core_utils.context

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

internal class ThemeResourcesProviderImpl(private val context: Context): ThemeResourcesProvider {
    private val resources = context.resources

    override fun getThemeColor(resId: Int): Int {
        // Modes other than forced yes or no, such as follow-system, keep the device's current
        // uiMode.
        val uiMode = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> nightModeFlag.value or Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> nightModeFlag.value or Configuration.UI_MODE_NIGHT_NO
            else -> resources.configuration.uiMode
        }
        configuration.uiMode = uiMode
        return context.createConfigurationContext(configuration).getColor(resId)
    }

    /**
     * The initial uiMode without its night bits, captured once; the chosen night bits are added
     * to it.
     */
    private val nightModeFlag = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    }
    private val configuration = Configuration(resources.configuration)
}
