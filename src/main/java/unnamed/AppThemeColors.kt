package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.galnelio.core_theme.AppTheme

/**
 * Named colours of the current palette that screens read straight off AppTheme. Text and outlines
 * drawn in the theme colour use the primary text colour; screen backgrounds use the primary
 * background; sheets, popups and bottom tool bars sit on the elevated surface.
 */
@Composable
fun AppTheme.themeColor(): Color = resolveColorScheme().textPrimary

val AppTheme.themeColor: Color
    @Composable get() = resolveColorScheme().textPrimary

@Composable
fun AppTheme.textColor(): Color = resolveColorScheme().textPrimary

val AppTheme.primaryTextColor: Color
    @Composable get() = resolveColorScheme().textPrimary

@Composable
fun AppTheme.bottomSheetItemColor(): Color = resolveColorScheme().textPrimary

@Composable
fun AppTheme.backgroundColor(): Color = resolveColorScheme().background

val AppTheme.backgroundColor: Color
    @Composable get() = resolveColorScheme().background

val AppTheme.current: Color
    @Composable get() = resolveColorScheme().background

@Composable
fun AppTheme.currentThemeValue(): Color = resolveColorScheme().background

@Composable
fun AppTheme.bottomSheetContainerColor(): Color = Color(resolveColorScheme().getSurfaceElevated().toULong())

val AppTheme.bottomToolsBackground: Color
    @Composable get() = Color(resolveColorScheme().getSurfaceElevated().toULong())
