package ru.galnelio.core_utils.context

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Resolves colours for the theme the app has chosen (AppCompat's night mode), which may differ
 * from the system configuration.
 */
interface ThemeResourcesProvider {

    @ColorInt
    fun getThemeColor(@ColorRes resId: Int): Int

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = getThemeColor(resId)
}
