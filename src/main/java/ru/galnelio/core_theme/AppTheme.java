/*
 * Picks the dark or the light color scheme from the night-mode bits of the Configuration that the
 * composer supplies. The class itself is a stateless singleton.
 */
package ru.galnelio.core_theme;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ru.galnelio.core_theme.colorScheme.DarkColorScheme;
import ru.galnelio.core_theme.colorScheme.LightColorScheme;

public final class AppTheme {

    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    /**
     * uiMode is masked with 48 (UI_MODE_NIGHT_MASK) and compared to 32 (UI_MODE_NIGHT_YES).
     * Night-no and undefined modes fall back to the light scheme.
     */
    public static ComposeColorScheme resolveColorScheme(Composer composer) {
        OpaqueKey key = ComposerKt.a;
        DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AndroidCompositionLocals_androidKt.a;
        // Night mode bits of the current configuration's uiMode
        return (((Configuration) ((GapComposer) composer).k(dynamicProvidableCompositionLocal)).uiMode & 48) == 32 ? DarkColorScheme.darkColorScheme : LightColorScheme.lightColorScheme;
    }
}
