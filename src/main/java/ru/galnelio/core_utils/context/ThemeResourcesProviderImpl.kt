package ru.galnelio.core_utils.context

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

internal class ThemeResourcesProviderImpl(private val context: Context): ThemeResourcesProvider {
    private val resources = context.resources

    override fun getThemeColor(resId: Int): Int {
        val uiMode = when (AppCompatDelegate.b) {
            AppCompatDelegate.MODE_NIGHT_YES -> nightModeFlag.value or Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> nightModeFlag.value or Configuration.UI_MODE_NIGHT_NO
            else -> resources.configuration.uiMode
        }
        configuration.uiMode = uiMode
        // A configuration context is built on each call, so the color resolves for the chosen
        // uiMode rather than the current one.
        return context.createConfigurationContext(configuration).getColor(resId)
    }

    /**
     * Captured once from the initial configuration, so later changes to the night bits are not
     * seen.
     */
    private val nightModeFlag by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }
    /**
     * A copy, so setting uiMode leaves the context's own configuration unchanged.
     */
    private val configuration = Configuration(resources.configuration)
}
