/*
 * Maps each of four graph styles to two theme colours, a gradient colour and a line colour, both
 * returned as Long. GREEN uses one accent for both; BLUE and PINK pair a secondary shade with the
 * main accent, and RED pairs the alert colour with the negative one.
 */
package ru.galnelio.feature_statistics.mvvm.model

import androidx.compose.runtime.Composable
import ru.galnelio.core_theme.AppTheme

enum class GraphStyleType {
    GREEN, BLUE, PINK, RED;

    /**
     * The getters are composable, so these colours can be read only from composable code.
     */
    @get:Composable
    val gradientColor: Long
        get() = when (this) {
            GREEN -> AppTheme.colors.getAccentGreen()
            BLUE -> AppTheme.colors.getAccentBlueSecondary()
            PINK -> AppTheme.colors.getAccentPinkSecondary()
            RED -> AppTheme.colors.getAlert()
        }

    @get:Composable
    val lineColor: Long
        get() = when (this) {
            GREEN -> AppTheme.colors.getAccentGreen()
            BLUE -> AppTheme.colors.getAccentBlue()
            PINK -> AppTheme.colors.getAccentPink()
            RED -> AppTheme.colors.getNegative()
        }
}
