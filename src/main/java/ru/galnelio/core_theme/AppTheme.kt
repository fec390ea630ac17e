package ru.galnelio.core_theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration

import ru.galnelio.core_theme.colorScheme.DarkColorScheme.darkColorScheme
import ru.galnelio.core_theme.colorScheme.LightColorScheme.lightColorScheme

object AppTheme {

    @Composable
    fun resolveColorScheme(): ComposeColorScheme =
        // Night mode bits of the current configuration's uiMode
        if ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) darkColorScheme else lightColorScheme

    /**
     * The scheme of the current configuration, as resolveColorScheme gives it.
     */
    val colors: ComposeColorScheme
        @Composable get() = resolveColorScheme()

    val colorScheme: ComposeColorScheme
        @Composable get() = resolveColorScheme()

    /**
     * Form for Java callers that hold the composer.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resolveColorScheme(composer: Composer): ComposeColorScheme =
        if ((composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) darkColorScheme else lightColorScheme
}
