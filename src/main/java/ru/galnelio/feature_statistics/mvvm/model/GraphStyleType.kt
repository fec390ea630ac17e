package ru.galnelio.feature_statistics.mvvm.model

import androidx.compose.runtime.Composable
import ru.galnelio.core_theme.AppTheme

/**
 * The getters read AppTheme.color, so they can only be called during composition. Each style maps
 * to one gradient and one line color.
 */
enum class GraphStyleType {
    GREEN, BLUE, PINK;

    @get:Composable
    val gradientColor: Long
        get() = when (this) {
            GREEN -> AppTheme.color.metricGreenBg
            BLUE -> AppTheme.color.metricDarkBlueBg
            PINK -> AppTheme.color.metricDarkPinkBg
        }

    @get:Composable
    val lineColor: Long
        get() = when (this) {
            GREEN -> AppTheme.color.metricGreenLine
            BLUE -> AppTheme.color.metricDarkBlueLine
            PINK -> AppTheme.color.metricDarkPinkLine
        }
}
